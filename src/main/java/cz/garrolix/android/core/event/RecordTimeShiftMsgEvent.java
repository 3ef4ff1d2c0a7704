package cz.garrolix.android.core.event;

/**
 * Event displayed for recording a time shift. Contains text shown to the
 * user.
 */
public class RecordTimeShiftMsgEvent extends MsgEvent {

    /**
     * Only sets the shared msg text; the subclass type identifies the action.
     */
    public RecordTimeShiftMsgEvent(String msg) {
        super(msg);
    }
}
