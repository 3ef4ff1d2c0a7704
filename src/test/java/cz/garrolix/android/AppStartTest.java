/*
 * Exercises application start-up and telemetry through AppHost, whose stub server records
 * collector posts, problem reports and API requests. Each test gets a fresh host in setUp and
 * closes it in tearDown. Where possible, results are read from what the stub received. The Timer
 * subclass replaces a ScheduledTask, so a test can see the delay and period the app asked for and
 * fire a tick itself. flows(type, n) polls because collector posts arrive from a background
 * thread.
 */
package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.reporter.DebugReporter;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.util.PlaybackUtil;
import cz.garrolix.android.utils.ScheduledTask;
import timber.log.Timber;

/** Jobs 1-6: start-up, crash capture, the collector transport, playback/device telemetry, connectivity. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    AppHost host;
    BaseApplication app;

    @Before public void setUp() throws Exception {
        host = new AppHost();
        app = (BaseApplication) host.app;
    }

    @After public void tearDown() { host.close(); }

    /** Stands for the java.util.Timer of a ScheduledTask: records what the app schedules; a test runs the tick. */
    static class Timer extends ScheduledTask {
        long delay = -1, period = -1;
        Runnable tick;

        /**
         * Nothing is scheduled for real. delay and period stay -1 until the app asks, so a -1 in
         * an assertion shows no request was made.
         */
        @Override public void runDelayedRepeating(long delay, long period, Runnable runnable) {
            this.delay = delay;
            this.period = period;
            tick = runnable;
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> flows(String type) {
        // Each recorded flow is a map holding a flow type and a data map. The unchecked cast
        // assumes data is always a map with string keys.
        return host.stub.collectorFlows().stream().filter(f -> type.equals(f.get("flow")))
                .map(f -> (Map<String, Object>) f.get("data")).collect(Collectors.toList());
    }

    /** The flows of a type once at least n have arrived: posts go out on a background thread (at most 5 s). */
    List<Map<String, Object>> flows(String type, int n) {
        // Polls in steps of 100 ms for up to 5000 ms, then returns whatever has arrived. Callers
        // must still assert the count, since a timeout is not reported as an error.
        for (long end = System.currentTimeMillis() + 5000; flows(type).size() < n && System.currentTimeMillis() < end; ) host.settle(100);
        return flows(type);
    }

    CollectorInfo collector() {
        return new CollectorInfo(true, host.stub.url() + "collector", host.stub.url() + "collector", "client", "c1", "s1");
    }

    // Job 1
    @Test
    public void processStartBuildsTheGraphPlantsTheHooksAndQueuesAppInfo() {
        assertNotNull(app.getComponent());
        assertNotNull(app.mAppPreferences);
        assertSame(app.mCrashHandler, Thread.getDefaultUncaughtExceptionHandler());
        List<String> trees = Timber.forest().stream().map(t -> t.getClass().getSimpleName()).collect(Collectors.toList());
        assertTrue(trees.toString(), trees.containsAll(List.of("CollectorTree", "CrashlyticsTree")));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("pip_preference"));
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.getBroadcastReceiver() instanceof NetworkChangeReceiver
                && w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));

        // The collector is set only after start, so the appInfo flow must have been queued at
        // start and sent once a collector exists.
        app.mCollectorApi.setCollector(collector());
        host.settle();
        Map<String, Object> appInfo = flows("appInfo", 1).get(0);
        assertEquals("centrio", appInfo.get("customization"));
        assertEquals(false, appInfo.get("isDeviceRooted"));
    }

    // Job 2, and the crash flag surviving to the next start
    @Test
    public void crashIsStoredAndReportedAndTheNextStartOffersToSendIt() {
        host.signIn();
        // Calling the handler directly simulates a crash without ending the test JVM.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
        // Sent before the default handler, which ends the process on a device, has run.
        Map<String, String> report = host.stub.problemReports().get(0);
        assertEquals("crash", report.get("type"));
        assertTrue(report.get("log").contains("test crash"));
        host.settle();

        host.restart();
        host.settle();
        assertNotNull(host.describe(), host.find(app.getString(R.string.crash_report_question)));
        host.tap("OK");
        // The report is the debug ring stored at the crash, which ends with the fatal error's message.
        assertTrue(flows("appDebug", 1).stream().anyMatch(d -> "unhandledError".equals(d.get("message"))));
    }

    // Job 3
    @Test
    public void flowsGoOutAsProtectedMessagesAndAreFlushedWhenTheAppLeaves() throws Exception {
        host.signIn();
        JSONObject first = new JSONObject(host.stub.collectorBodies().get(0));
        assertEquals("stub-secret", first.getString("secret"));
        assertEquals("stub-100", first.getJSONObject("message").getJSONObject("source").getString("client"));
        assertTrue(first.getJSONObject("message").getJSONArray("data").length() > 0);

        int posts = host.stub.collectorBodies().size();
        // A Timber warning is queued as an appError flow but not posted at once. The body count
        // stays the same after settle, and only going home flushes it.
        Timber.w("connection dropped");
        host.settle();
        assertEquals(posts, host.stub.collectorBodies().size());
        int errors = flows("appError").size();
        host.home();
        // Waits for one more appError, which shows that leaving the app sends the queued warning.
        flows("appError", errors + 1);
        Map<String, Object> warning = host.stub.collectorFlows().stream()
                .filter(f -> "connection dropped".equals(((Map<?, ?>) f.get("data")).get("error"))).findFirst().get();
        assertEquals("warn", ((Map<?, ?>) warning.get("data")).get("level"));
        // TrueTime cannot reach its server here, so the time is the device clock's.
        assertTrue(Math.abs(System.currentTimeMillis() - ((Number) warning.get("time")).longValue()) < 60_000);
    }

    // Job 3's rules: a batch goes at 25 flows; the queue is flushed a minute after a post, and every minute.
    @Test
    public void flowsAreBatchedBy25AndFlushedEveryMinute() {
        CollectorApi api = new CollectorApi();
        api.setCollector(collector());
        Timer timer = new Timer();
        // Swapping the static sSendReport for the fake Timer prevents a real minute-long schedule
        // and lets the test fire the flush itself.
        ReflectionHelpers.setStaticField(CollectorApi.class, "sSendReport", timer);
        // 24 flows stay below the batch size of 25, so nothing is posted yet.
        for (int i = 0; i < 24; i++) api.processMessage(new Flow("appInfo", Map.of("n", i)));
        host.settle();
        assertEquals(0, host.stub.collectorBodies().size());
        // The 25th flow triggers a post of 25. The 26th waits in the queue for the next flush.
        api.processMessage(new Flow("appInfo", Map.of("n", 24)));
        api.processMessage(new Flow("appInfo", Map.of("n", 25)));
        assertEquals(25, flows("appInfo", 25).size());
        assertEquals(60_000, timer.delay);
        assertEquals(60_000, timer.period);

        // Running the tick by hand acts as the minute elapsing and sends the remaining flow,
        // giving 26 in total.
        timer.tick.run();
        assertEquals(26, flows("appInfo", 26).size());
    }

    // DebugReporter's ring (LimitedSizeQueue) keeps the last 100 debug flows.
    @Test
    public void debugRingKeepsTheLast100Flows() throws Exception {
        // Adding 150 entries drops the first 50. The oldest kept is event 50 at index 0, and the
        // newest is event 149 at index 99.
        for (int i = 0; i < 150; i++) DebugReporter.add("event " + i, null);
        JSONArray data = new JSONObject(DebugReporter.getMessage()).getJSONObject("message").getJSONArray("data");
        assertEquals(100, data.length());
        assertEquals("event 50", data.getJSONObject(0).getJSONObject("data").getString("message"));
        assertEquals("event 149", data.getJSONObject(99).getJSONObject("data").getString("message"));
    }

    // Job 4: switch (a channel tap), pause and play (the controller's button), stall, shutdown (Home).
    @Test
    public void playbackReportsCarryTheChannelAsContentAndTheEventAsChannelEvent() {
        // An earlier test's playback stays in this JVM's statics; a new process has none.
        ReflectionHelpers.setStaticField(PlaybackUtil.class, "sMediaPlayback", null);
        // Picture-in-picture off in the settings, so Home sends the app to the background.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SettingsFragment.KEY_PREF_PIP, false).commit();
        host.signIn();
        // Channel 1's row, which shows its programme on now.
        host.tap(host.rowTitle("left_drawer_list_tv", 0));
        host.waitSeconds(1);
        // A tap on the video toggles its controls.
        host.tap("videoSurfaceContainer");
        // If the first tap hid controls that were already visible, a second tap shows them again
        // so pause can be found.
        if (host.find("pause") == null) host.tap("videoSurfaceContainer");
        // The same button pauses and then resumes, which gives the pause and play reports; Home
        // then adds shutdown.
        host.tap("pause");
        host.tap("pause");
        host.home();
        List<Map<String, Object>> watch = flows("appWatch", 3);
        assertEquals(List.of("pause", "play", "shutdown"), watch.stream().map(d -> d.get("reportReason")).collect(Collectors.toList()));
        for (Map<String, Object> report : watch) {
            assertEquals("1", report.get("content"));
            // channelEvent must begin with channel 1's id followed by a dash.
            assertTrue(String.valueOf(report.get("channelEvent")).startsWith("1-"));
        }
        assertEquals("live", watch.get(0).get("mode"));
        assertEquals("stalled", flows("streamError").get(0).get("errorCode"));
    }

    // Job 5
    @Test
    public void deviceStatusGoesAtStartAndEveryMinuteWithTheAutoConfig() {
        host.signIn();
        // Several deviceStatus flows arrive at start, and only some carry connectionType. The
        // first one that does is picked from at least four.
        Map<String, Object> status = flows("deviceStatus", 4).stream().filter(d -> d.containsKey("connectionType")).findFirst().get();
        assertEquals("wifi", status.get("connectionType"));
        // The device's memory, free of total.
        assertTrue(status.toString(), ((Number) status.get("ramFree")).longValue() > 0);
        assertTrue(((Number) status.get("ramTotal")).longValue() >= ((Number) status.get("ramFree")).longValue());
        assertTrue(flows("deviceStatus").stream().anyMatch(d -> "player_type".equals(d.get("config")) && "auto".equals(d.get("source"))));

        // Reporting is stopped before the timer is swapped, so the task started at sign-in no
        // longer runs. Starting again then uses the fake Timer.
        app.mDeviceReportSensor.stopDeviceStatusReporting();
        Timer timer = new Timer();
        ReflectionHelpers.setField(app.mDeviceReportSensor, "mScheduledTask", timer);
        app.mDeviceReportSensor.startDeviceStatusReporting();
        // A delay of 0 sends the first status right away, then every 60000 ms.
        assertEquals(0, timer.delay);
        assertEquals(60_000, timer.period);
        int total = flows("deviceStatus").size();
        long before = flows("deviceStatus").stream().filter(d -> d.containsKey("connectionType")).count();
        // One manual tick should add exactly one status flow with connectionType, and Home flushes
        // it to the stub.
        timer.tick.run();
        host.home();
        flows("deviceStatus", total + 1);
        assertEquals(before + 1, flows("deviceStatus").stream().filter(d -> d.containsKey("connectionType")).count());
    }

    // Job 6
    @Test
    public void networkLossShowsTheOfflineViewsAndItsReturnRetriesAndRefreshes() {
        // A network type of -1 puts the device offline before launch.
        host.network(-1);
        host.launch();
        assertNotNull(host.find("connect_to_internet_view"));
        // Restoring Wi-Fi while the offline view shows must move on to the login screen without a
        // restart.
        host.network(ConnectivityManager.TYPE_WIFI);
        assertNotNull(host.describe(), host.find("email_sign_in_button"));

        host.pointAtStandIn();
        host.type("email", AppHost.ApiStubAccount.EMAIL);
        host.type("password", AppHost.ApiStubAccount.PASSWORD);
        host.tap("email_sign_in_button");
        // Dropping the network right after sign-in shows the overlay. The playlist request count
        // taken now is compared after the network returns, to prove a refresh happened.
        host.network(-1);
        assertNotNull(host.find("disconnected_overlay"));
        long playlists = host.stub.requests().stream().filter(r -> r.endsWith("/api/playlist")).count();
        host.network(ConnectivityManager.TYPE_WIFI);
        assertNull(host.find("disconnected_overlay"));
        assertTrue(host.stub.requests().stream().filter(r -> r.endsWith("/api/playlist")).count() > playlists);
    }
}
