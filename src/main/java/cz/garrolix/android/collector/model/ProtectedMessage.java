package cz.garrolix.android.collector.model;

import com.squareup.moshi.Moshi;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Queue;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Message JSON (which drains the queue) with its HMAC-SHA256, hex, keyed by the app secret.
 * Serialized by Moshi from its private fields.
 */
public class ProtectedMessage {
    private String message;
    private String signature;

    public ProtectedMessage(Queue<Flow> messageQueue, String appSecret, String clientId) {
        message = new Message(messageQueue, clientId).toJsonObject();
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(utf8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(utf8))) {
                sb.append(String.format("%02x", b));
            }
            signature = sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJsonObject() {
        return new Moshi.Builder().build().adapter(ProtectedMessage.class).toJson(this);
    }
}
