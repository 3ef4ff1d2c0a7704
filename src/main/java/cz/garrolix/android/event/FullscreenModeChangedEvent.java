package cz.garrolix.android.event;

/**
 * Event signalling that fullscreen mode was entered (true) or left (false)
 */
public class FullscreenModeChangedEvent {

    private final boolean mFullscreen;

    public FullscreenModeChangedEvent(boolean fullscreen) {
        mFullscreen = fullscreen;
    }

    public boolean isFullscreen() {
        return mFullscreen;
    }
}
