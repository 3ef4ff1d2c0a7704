package cz.garrolix.android.core.event;

/**
 * Event displayed for creating a recording. Contains text shown to the
 * user.
 */
public class RecordMsgEvent extends MsgEvent {

    /**
     * Only sets the shared msg text; the subclass type tells receivers which action.
     */
    public RecordMsgEvent(String msg) {
        super(msg);
    }
}
