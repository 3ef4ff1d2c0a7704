/*
 * Sets up the app process at start: builds the dependency graph and injects itself, starts the
 * collector reporters, crash reporting and logging trees, and installs CrashHandler for uncaught
 * exceptions. Timber calls fan out to two trees: CollectorTree sends errors and warnings to
 * LogCollector and parses info lines into a message plus key/value arguments for DebugReporter,
 * while CrashlyticsTree forwards everything above debug to Crashlytics. CrashHandler records the
 * crash locally, may report it through the API and then delegates to the handler it was given. The
 * static context and getComponent give other code access to the application and its graph, with a
 * test component taking precedence when set.
 */
package cz.garrolix.android;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.core.CrashlyticsListener;

import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.reporter.DebugReporter;
import cz.garrolix.android.collector.reporter.LogCollector;
import cz.garrolix.android.collector.reporter.PlaybackReporter;
import cz.garrolix.android.collector.reporter.StreamErrorReporter;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.core.entity.User;
import cz.garrolix.android.dependencies.ApplicationComponent;
import cz.garrolix.android.dependencies.DaggerApplicationComponent;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.PlaybackUtil;
import cz.garrolix.android.utils.AppLifecycleTracker;
import cz.garrolix.androidapi.ApiCalls;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BaseApplication extends MultiDexApplication {

    /**
     * Application context stored in onCreate; null until onCreate has run, which getContext and
     * the Crashlytics listener depend on.
     */
    private static Context mContext;
    private ApplicationComponent mComponent;
    private ApplicationComponent mTestComponent;

    /**
     * Runs when Crashlytics detects that the previous run crashed and reopens EntryActivity;
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * from an activity.
     */
    final CrashlyticsListener listener = new CrashlyticsListener() {
        @Override
        public void crashlyticsDidDetectCrashDuringPreviousExecution() {
            Intent intent = new Intent(mContext, EntryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    };
    /**
     * Takes effect only once passed to Fabric in onCreate, which happens after mContext is set.
     */
    final CrashlyticsCore core = new CrashlyticsCore.Builder().listener(listener).build();

    /**
     * Once set, getComponent returns this component instead of the one built in onCreate.
     */
    public void setTestComponent(ApplicationComponent component) {
        this.mTestComponent = component;
    }
    /**
     * Filled by mComponent.inject in onCreate and null before it; they have package access so the
     * members injector in this package can assign them.
     */
    @Inject CrashHandler mCrashHandler;
    @Inject AppPreferences mAppPreferences;
    @Inject SessionData mSessionData;
    @Inject CollectorApi mCollectorApi;
    @Inject CollectorPreferences mCollectorPreferences;
    @Inject DeviceReportSensor mDeviceReportSensor;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        // The graph must be built and injected before any line below that reads an injected field:
        // collector init, device sensor, crash handler and preferences.
        mComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mComponent.inject(this);

        Data.getInstance().init();

        JodaTimeAndroid.init(this);

        // All four reporters share the injected CollectorApi; device status reporting started here
        // is stopped by the background callback in setAppLifecycleTracker.
        LogCollector.init(mCollectorApi, "2.5", "centrio");
        PlaybackReporter.init(mCollectorApi);
        StreamErrorReporter.init(mCollectorApi);
        DebugReporter.init(mCollectorApi);
        mDeviceReportSensor.startDeviceStatusReporting();
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Crashlytics.Builder().core(core).build());

        // Every Timber call from here on reaches both trees.
        Timber.plant(new CollectorTree());
        Timber.plant(new CrashlyticsTree());
        Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);

        // With readAgain false, the XML defaults are written only on first use, so values the user
        // changed are kept.
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);

        // Falls back to true when the preference has no stored value.
        Data.getInstance().setShowLockedChannels(PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("channels_show_disabled_preference", true));

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(new NetworkChangeReceiver(), filter);

        if(mAppPreferences.getHorizontalOrientation()) {
            mAppPreferences.setOrientation(String.valueOf(0));
            mAppPreferences.removeHorizontalPreference();
        }

        setAppLifecycleTracker();

        sendAppInfoToCollector();

    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * The serial stays null below API 26, where Build.getSerial does not exist, and when
     * READ_PHONE_STATE is not granted; null is then sent as is.
     */
    void sendAppInfoToCollector() {
        String serialNumber = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int permissionCheck = checkPermission("android.permission.READ_PHONE_STATE",
                    android.os.Process.myPid(), android.os.Process.myUid());
            // 0 is PackageManager.PERMISSION_GRANTED.
            if(permissionCheck == 0) {
                serialNumber = Build.getSerial();
            }
        }

        LogCollector.sendAppInfo(Build.VERSION.RELEASE, Build.MODEL, serialNumber, "centrio");
    }

    /**
     * When the tracker reports that the app went to background, the callback sends the shutdown to
     * the collector, calls LogCollector.sendAllMessage and stops device status reporting.
     */
    void setAppLifecycleTracker()
    {
        AppLifecycleTracker listener = new AppLifecycleTracker();
        listener.setAppInBackgroundListener(() -> {
            Timber.d("application is in background");
            PlaybackUtil.sendShutDownToCollector();
            LogCollector.sendAllMessage();
            mDeviceReportSensor.stopDeviceStatusReporting();
        });
        registerActivityLifecycleCallbacks(listener);
    }

    /**
     * ERROR and WARN go with their throwable to LogCollector; INFO becomes a DebugReporter entry
     * via addMessage; other priorities are ignored.
     */
    private static class CollectorTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.ERROR) {
                LogCollector.e(message, t);
            }
            if (priority == Log.WARN) {
                LogCollector.w(message, t);
            }
            if (priority == Log.INFO) {
                // Logged at DEBUG, which both trees in this class drop, so it does not re-enter
                // this method.
                Timber.d("message in log " + message);
                addMessage(message);
            }
        }
    }

    /**
     * VERBOSE and DEBUG are dropped; higher priorities go to the Crashlytics log, and a non-null
     * throwable is also recorded as a logged exception.
     */
    private static class CrashlyticsTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

            Crashlytics.getInstance().core.log(priority, tag, message);

            if (t != null) {
                Crashlytics.getInstance().core.logException(t);
            }
        }
    }

    /**
     * For "play argument:ch: 5,q: hd" DebugReporter gets "play " and {ch=5, q=hd}; without the
     * marker the map stays empty, and text after a second "argument:" is dropped.
     */
    private static void addMessage(String messageAll) {
        HashMap<String, String> argument = new HashMap<>();
        String[] message = messageAll.split("argument:");
        if (message.length > 1) {
            argument = returnArgument(message[1]);
        }
        DebugReporter.add(message[0], argument);
    }


    /**
     * Pairs are separated by "," and split on ": ". Nothing is trimmed, so ", ch: x" yields the
     * key " ch". A repeated key keeps its last value; a piece without ": " is skipped.
     */
    private static HashMap<String, String> returnArgument(String arguments) {
        HashMap<String, String> argument = new HashMap<>();
        String[] allArguments = arguments.split(",");
        for(int i = 0; i < allArguments.length; i++) {
            // A piece like "a: b: c" splits into three parts and only "b" is kept.
            String[] argumentKeyIsV = allArguments[i].split(": ");
            if (argumentKeyIsV.length > 1) {
                argument.put(argumentKeyIsV[0], argumentKeyIsV[1]);
            }
        }
        return argument;
    }

    public ApplicationComponent getComponent() {
        return mTestComponent != null ? mTestComponent : mComponent;
    }

    public SessionData getSessionData() {
        return mSessionData;
    }

    /**
     * Records the crash in CollectorPreferences, may report the stack trace through the API, then
     * hands the exception to the injected default handler.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {

        @NonNull
        private final ApiCalls mApi;
        @NonNull
        private final SharedPreferences mSharedPreferences;
        private final Thread.UncaughtExceptionHandler defaultUEH;
        @NonNull
        private final AppVersionUtil mAppVersionUtil;
        private CollectorPreferences mCollectorPreferences;

        @Inject
        CrashHandler(@NonNull ApiCalls api, @NonNull SharedPreferences sharedPreferences,
                     Thread.UncaughtExceptionHandler defaultUEH,
                     @NonNull AppVersionUtil appVersionUtil,
                     CollectorPreferences collectorPreferences) {
            this.mApi = api;
            this.mSharedPreferences = sharedPreferences;
            this.defaultUEH = defaultUEH;
            this.mAppVersionUtil = appVersionUtil;
            this.mCollectorPreferences = collectorPreferences;
        }

        @Override
        public void uncaughtException(Thread t, final Throwable e) {
            // Local recording comes first, so the flag and DebugReporter's current message are
            // stored even if the report below is skipped or fails.
            LogCollector.f("unhandledError", e);

            mCollectorPreferences.setCrash(true);
            mCollectorPreferences.setCrashMessage(DebugReporter.getMessage());

            // Reporting stays on until a report answers false, which clears the flag so later
            // crashes skip the API call; it also needs a user with a device id.
            if (mSharedPreferences.getBoolean("CONTINUE_LOGGING", true)) {
                User user = Data.getInstance().getUser();
                if (user != null && user.deviceId != null) {
                    // Waits for the answer: the default handler below ends the process.
                    mApi.reportProblem(Log.getStackTraceString(e), user.deviceId, mAppVersionUtil.getVersionName())
                            .subscribeOn(Schedulers.io())
                            .toBlocking()
                            .subscribe(success -> {
                                if (!success) {
                                    mSharedPreferences.edit().putBoolean("CONTINUE_LOGGING", false).apply();
                                }
                            }, error ->
                                    Timber.e(error, "cannot report problem")
                            );
                }
            }

            // Called after the blocking report has finished or failed.
            defaultUEH.uncaughtException(t, e);
        }
    }
}
