package cz.garrolix.android.collector.model;

import com.squareup.moshi.Moshi;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Queue;

/**
 * The Message JSON (building it drains the queue) and its signature: SHA-256, hex, of that JSON
 * followed by the app secret. Serialized by Moshi from its private fields.
 */
public class ProtectedMessage {
    private String message;
    private String signature;

    public ProtectedMessage(Queue<Flow> messageQueue, String appSecret, String clientId) {
        message = new Message(messageQueue, clientId).toJsonObject();
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((message + appSecret).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            signature = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJsonObject() {
        return new Moshi.Builder().build().adapter(ProtectedMessage.class).toJson(this);
    }
}
