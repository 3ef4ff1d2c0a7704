package cz.garrolix.android.core.event;

/**
 * Event signalling that debug mode was either enabled or disabled
 */
public class DebugModeEnabledEvent {

    /**
     * True when debug mode was turned on, false when turned off.
     */
    private final boolean mEnabled;

    public DebugModeEnabledEvent(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
