/*
 * Static logging facade that turns errors and app events into collector flows. init must be called
 * before any other method, since every send path dereferences the stored CollectorApi; it also
 * starts TrueTime syncing so timestamps switch to synced time once ready. The e, w and f overloads
 * differ in severity and in which message text and stack trace they pass; each also copies the
 * message into DebugReporter's buffer before queueing an appError flow.
 */
package cz.garrolix.android.collector.reporter;

import android.util.Log;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.AppError;
import cz.garrolix.android.collector.model.flowType.AppInfo;
import cz.garrolix.android.collector.util.RootUtil;

public class LogCollector {
    private static final String ERROR = "error";
    private static final String WARN = "warn";
    private static final String FATAL = "fatal";
    private static CollectorApi sCollectorApi;
    private static String sAppVersion;
    private static String sCustomization;

    public static void init(CollectorApi collectorApi, String appVersion, String customization) {
        sCollectorApi = collectorApi;
        sCollectorApi.initializeRx();
        sAppVersion = appVersion;
        sCustomization = customization;
    }

    public static void e(Throwable exception) {
        sendMessageToCollector("exception", ERROR, Log.getStackTraceString(exception));
    }
    public static void e(String message) {
        sendMessageToCollector(message, ERROR, null);
    }
    public static void e(String message, Throwable exception) {
        sendMessageToCollector(message, ERROR, Log.getStackTraceString(exception));
    }
    public static void w(Throwable exception) {
        // The level string doubles as the message text here.
        sendMessageToCollector(WARN, WARN, Log.getStackTraceString(exception));
    }
    public static void w(String message) {
        sendMessageToCollector(message, WARN, null);
    }
    public static void w(String message, Throwable exception) {
        sendMessageToCollector(message, WARN, Log.getStackTraceString(exception));
    }
    public static void f(Throwable exception) {
        sendMessageToCollector("fatal error", FATAL, Log.getStackTraceString(exception));
    }
    public static void f(String message) {
        sendMessageToCollector(message, FATAL, null);
    }
    public static void f(String message, Throwable exception) {
        sendMessageToCollector(message, FATAL, Log.getStackTraceString(exception));
    }

    private static void sendMessageToCollector(String message, String level, String stack) {
        // Records only the message text in the debug buffer, without level or stack.
        DebugReporter.add(message, null);
        AppError collectorError = new AppError(message, level , sAppVersion, sCustomization , stack);
        Flow flowRequest = new Flow(Flow.APP_ERROR, collectorError);
        sCollectorApi.processMessage(flowRequest);
    }

    public static void sendAppInfo(String session, String category, String action, String label) {
        // Each app info flow carries the root check result computed at call time.
        AppInfo collectorAppInfo = new AppInfo(sAppVersion ,session, category, action, label, RootUtil.isDeviceRooted());
        Flow flowRequest = new Flow(Flow.APP_INFO, collectorAppInfo);
        sCollectorApi.processMessage(flowRequest);
    }

    public static void sendAllMessage() {
        // Flush first, then cancel: a non-empty flush re-arms the repeating report, so cancelling
        // afterwards leaves it stopped.
        sCollectorApi.sendMessage();
        sCollectorApi.cancelSendingReport();
    }
}
