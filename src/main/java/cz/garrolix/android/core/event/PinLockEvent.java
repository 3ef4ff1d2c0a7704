package cz.garrolix.android.core.event;

/**
 * Event related to PIN locking of the screen.
 */
public class PinLockEvent {

    /**
     * Not final, but no setter exists, so it keeps the constructed value.
     */
    private boolean isLocked;

    public PinLockEvent(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isLocked(){
        return isLocked;
    }
}
