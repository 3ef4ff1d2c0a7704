package cz.garrolix.android.core.event;

/**
 * Event informing about whether to lock the screen. Contains a Boolean value for lock (true)
 * or unlock (false)
 */
public class LockScreenEvent {

    /**
     * Public and not final; receivers read the flag directly, with no getter.
     */
    public boolean doLock;

    public LockScreenEvent(boolean doLock) {
        this.doLock = doLock;
    }
}
