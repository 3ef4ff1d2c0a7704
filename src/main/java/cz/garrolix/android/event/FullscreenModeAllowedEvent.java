package cz.garrolix.android.event;

/**
 * Event telling whether fullscreen mode may currently be entered
 */
public class FullscreenModeAllowedEvent {

    private final boolean mAllowed;

    public FullscreenModeAllowedEvent(boolean allowed) {
        mAllowed = allowed;
    }

    public boolean isAllowed() {
        return mAllowed;
    }
}
