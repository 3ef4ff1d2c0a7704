/*
 * Keeps a bounded in-memory buffer of debug events for one session. init must run first: it
 * supplies the CollectorApi that sendReport and getMessage use and the session id stamped on each
 * event. Buffered events are never queued for batching; getMessage serializes them, and sendReport
 * posts a given string immediately.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.LimitedSizeQueue;
import cz.garrolix.android.collector.model.flowType.AppDebug;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

import timber.log.Timber;

public class DebugReporter {
    private static final int NUMBER_OF_MESSAGE = 100;
    private static LimitedSizeQueue<Flow> queue = new LimitedSizeQueue<>(NUMBER_OF_MESSAGE);
    private static CollectorApi sCollectorApi;
    private static String sSessionId;


    public static void init(CollectorApi collectorApi) {
        sCollectorApi = collectorApi;
        sSessionId = UUID.randomUUID().toString();
    }

    public static void add(String message, HashMap<String, String> parameters) {
        String params = parameters == null ? null : parameters.toString();
        AppDebug pureLog = new AppDebug(sSessionId, "event", message, params);
        Flow flowRequest = new Flow("appDebug", pureLog);
        queue.add(flowRequest);
    }

    public static void sendReport(String message) {
        Timber.d("appDebug message" + message);
        sCollectorApi.post(message);
    }

    public static String getMessage() {
        // getProtectedMessage receives a LinkedList copy, so the buffered events survive
        // serialization; the copy is built twice, once for the log and once for the result.
        Timber.d("message in DebugReporter " +
                sCollectorApi.getProtectedMessage(new LinkedList<>(queue)));
        return sCollectorApi.getProtectedMessage(new LinkedList<>(queue));
    }
}
