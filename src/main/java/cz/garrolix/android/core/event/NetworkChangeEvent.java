package cz.garrolix.android.core.event;

/**
 * Event indicating network change, containing true
 * if there is a connection and false otherwise.
 */
public class NetworkChangeEvent {

    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Renders only the flag, e.g. NetworkChangeEvent{isConnected=false}, with no other state.
     */
    @Override
    public String toString() {
        return "NetworkChangeEvent{" +
                "isConnected=" + isConnected +
                '}';
    }
}
