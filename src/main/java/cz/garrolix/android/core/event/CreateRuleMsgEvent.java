package cz.garrolix.android.core.event;

/**
 * Event displayed for creating a recording rule. Contains text shown to the
 * user.
 */
public class CreateRuleMsgEvent extends MsgEvent {

    /**
     * Stores the text through MsgEvent, where receivers read it as msg.
     */
    public CreateRuleMsgEvent(String msg) {
        super(msg);
    }
}
