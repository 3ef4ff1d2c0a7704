package cz.garrolix.android.core.event;

/**
 * Parent event of the PVR-creation events: CreateRuleMsgEvent, RecordMsgEvent,
 * RecordTimeShiftMsgEvent and TimeShiftMsgEvent. Body contains text message shown to the user.
 */
public class MsgEvent {

    public String msg;

    public MsgEvent(String msg) {
        this.msg = msg;
    }
    /**
     * The no-argument form leaves msg null, so receivers must allow missing text.
     */
    public MsgEvent() { }
}
