package cz.garrolix.android.core.event;

/**
 * Event displayed for creating a time shift. Contains text shown to the
 * user.
 */
public class TimeShiftMsgEvent extends MsgEvent {

    /**
     * Only sets the shared msg text; the subclass type identifies the action.
     */
    public TimeShiftMsgEvent(String msg) {
        super(msg);
    }
}
