package cz.garrolix.android.collector.model;

import com.squareup.moshi.Moshi;

import java.util.Queue;

/**
 * The payload CollectorApi posts: the Message built from the queue (which empties it) and the app
 * secret of the collector. Serialized by Moshi from its private fields.
 */
public class ProtectedMessage {
    private Message message;
    private String secret;

    public ProtectedMessage(Queue<Flow> messageQueue, String appSecret, String clientId) {
        message = new Message(messageQueue, clientId);
        secret = appSecret;
    }

    public String toJsonObject() {
        return new Moshi.Builder().build().adapter(ProtectedMessage.class).toJson(this);
    }
}
