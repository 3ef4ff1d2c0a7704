/*
 * Batches collector flows and posts them as JSON to the collector's HTTPS endpoint. Reporters hand
 * each Flow to processMessage, which stamps it with TrueTime or device time and appends it to
 * messageQueue; processMessage sends nothing until setCollector has supplied an endpoint, and
 * setCollector then flushes whatever queued up before. A flush turns the queue into a protected
 * JSON string, posts it asynchronously through OkHttp, and asks the shared ScheduledTask to run
 * sendMessage repeatedly so leftover flows still go out when no new flows arrive.
 */
package cz.garrolix.android.collector;

import com.instacart.library.truetime.TrueTimeRx;

import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.ProtectedMessage;
import cz.garrolix.android.collector.util.Util;
import cz.garrolix.android.utils.ScheduledTask;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class CollectorApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Batch threshold for the default constructor: processMessage posts once this many flows are
     * waiting.
     */
    private static final int MAX_NUMBER_OF_FLOWS = 25;
    private final static long RESPONSE_MS = 60 * 1000L;
    private final static long REPORT_MS = 60 * 1000L;
    private String mHttpsUrl;
    private int mNumberOfFlows;
    private String mAppSecret;
    private String mClientId;
    private OkHttpClient mClient;
    private String mHttpUrl;
    private Queue<Flow> messageQueue;
    /**
     * Static, so every construction replaces the shared task that cancelSendingReport stops.
     */
    private static ScheduledTask sSendReport;

    public CollectorApi(Boolean useHttps) {
        mClient = new OkHttpClient();
        messageQueue = new LinkedList<>();
        sSendReport = new ScheduledTask();
        // A threshold of 0 makes the size check in processMessage always pass, so with HTTPS each
        // flow is posted at once; otherwise flows wait until 25 are queued.
        mNumberOfFlows = useHttps ? 0 : MAX_NUMBER_OF_FLOWS;
    }

    @Inject
    public CollectorApi() {
        this(false);
    }

    public void setCollector(CollectorInfo collector) {
        Timber.d("setCollector with parameters");
        mHttpUrl = collector.getHttpEndpoint();
        mHttpsUrl = collector.getHttpsEndpoint();
        mAppSecret = collector.getSecret();
        mClientId = collector.getClientId();
        // Flushes flows queued while no endpoint was known.
        postMessage(messageQueue);
    }

    private Request makeRequest(String protectedMessage) {
        RequestBody body = RequestBody.create(JSON, protectedMessage);
        Timber.d("body of request " + body.toString());
        return new Request.Builder()
                .url(mHttpsUrl)
                .post(body)
                .build();
    }

    public void post(String message) {
        // fromCallable defers the blocking execute call until the subscription below, which runs
        // on the schedulers Util.applySchedulers supplies; the response body is only logged.
        Observable<String> responseStringObservable = Observable.fromCallable(() -> {
            try {
                Request request = makeRequest(message);
                Response response = mClient.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                Exceptions.propagate(e);
            }
            return null;
        });
        responseStringObservable
                .compose(Util.applySchedulers())
                .subscribe(response -> Timber.d("response of collector " + response),
                          exception -> Timber.d("Exception in post to collector " + exception));
    }

    public void processMessage(Flow flow) {
        flow.setTime(getTime());
        Timber.d("Time from last message " + sSendReport.getTimeSpentFromLastTask());
        messageQueue.add(flow);
        // Without an endpoint the flow just stays queued for setCollector to flush.
        if (mHttpsUrl == null) {
            return;
        }
        // Example: with the default threshold of 25, the 24th flow only queues and the 25th
        // triggers the post.
        if (messageQueue.size() >= mNumberOfFlows) {
            postMessage(messageQueue);
        }
    }

    private void postMessage(Queue<Flow> messageQueue) {
        Timber.d("postMessage " + messageQueue);
        // An empty queue neither posts nor re-arms the repeating report.
        if (messageQueue.size() > 0) {
            post(getProtectedMessage(messageQueue));
            runSendingReport();
        }
    }

    /**
     * Wraps the flows with the app secret and client id in a ProtectedMessage and returns its
     * JSON; DebugReporter also calls it on its own buffer.
     */
    public String getProtectedMessage(Queue<Flow> messageQueue) {
        cz.garrolix.android.collector.model.ProtectedMessage protectedMessage = new cz.garrolix.android.collector.model.ProtectedMessage(messageQueue, mAppSecret, mClientId);
        return protectedMessage.toJsonObject();
    }

    public void initializeRx() {
        // Starts an asynchronous sync against time.google.com; until it completes getTime falls
        // back to device time.
        TrueTimeRx.build()
                .initializeRx("time.google.com")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(date -> {
                    // TrueTime already yields epoch milliseconds, like System.currentTimeMillis().
                    Timber.d("TrueTime was initialized and we have a time: " + date);
                }, throwable -> throwable.printStackTrace());

    }

    /**
     * Flows stamped before TrueTime initializes carry device time, later ones carry TrueTime's
     * synced time.
     */
    long getTime() {
        Timber.d("Is Truetime " + TrueTimeRx.isInitialized());
        if (TrueTimeRx.isInitialized()) {
            return TrueTimeRx.now().getTime();
        }
        return System.currentTimeMillis();
    }

    /**
     * Flushes whatever is queued regardless of the threshold; this is the callback the repeating
     * report runs.
     */
    public void sendMessage() {
        Timber.d("messageQueue is " + messageQueue);
        postMessage(messageQueue);
    }

    private void runSendingReport() {
        // Passes 60 s for both the delay and the repeat interval.
        sSendReport.runDelayedRepeating(REPORT_MS, RESPONSE_MS, this::sendMessage);
    }

    public void cancelSendingReport() {
        Timber.d("scheduledTask is cancel");
        sSendReport.cancel();
    }
}
