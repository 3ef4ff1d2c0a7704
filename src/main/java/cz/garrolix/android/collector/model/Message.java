/*
 * Builds a collector envelope from a queue of flows and serializes it to JSON with Moshi. The
 * constructor drains the queue with poll, so the caller's queue is empty afterwards, and the
 * source map tags the sender as client with the given client id.
 */
package cz.garrolix.android.collector.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.joda.time.DateTime;

public class Message {
    private static final String CLIENT = "client";

    private List<Flow> data;
    private Map<String, String> source;
    private int index;
    private int type;

    public Message(Queue<Flow> messageQueue, String clientId) {
        data = new ArrayList<>();
        source = new HashMap<>();
        source.put("app", CLIENT);
        source.put(CLIENT, clientId);
        type = 0;
        // Milliseconds since local midnight, e.g. 3,600,000 at 01:00:00.000.
        index = DateTime.now().millisOfDay().get();
        while (!messageQueue.isEmpty()) {
            data.add(messageQueue.poll());
        }
    }

    public String toJsonObject() {
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Message> jsonAdapter = moshi.adapter(Message.class);
        return jsonAdapter.toJson(this);

    }
}
