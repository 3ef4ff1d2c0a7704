package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;

/** Jobs 15-18, 20-23 and 25: the main screen, its drawers, the guide, a programme, reminders and sharing. */
// A phone's screen, tall enough for the lists' rows under test.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(AppTestRunner.class)
public class MainScreenJobsTest {
    static final String EMAIL = AppHost.ApiStubAccount.EMAIL;
    AppHost host;

    @Before public void setUp() throws Exception {
        // The app's singletons outlive a test in this JVM; a new process starts without them.
        ServerDataContainer.INSTANCE.clear();
        PlaybackInfoContainer.INSTANCE.clear();
        host = new AppHost();
    }
    @After public void tearDown() { host.close(); }

    int calls(String request) {
        int n = 0;
        for (String r : host.stub.requests()) if (r.equals(request)) n++;
        return n;
    }

    Toolbar toolbar() { return (Toolbar) host.top().findViewById(R.id.main_toolbar); }

    String text(String what) { return ((TextView) host.find(what)).getText().toString(); }

    MediaPlayback playing() { return PlaybackInfoContainer.INSTANCE.getLastPlayback(); }

    /** Swipes the guide until the given hour of its day is at its left edge. */
    static void guideAt(AppHost host, int hour) {
        int target = hour * host.app.getResources().getDimensionPixelSize(R.dimen.epg_hour_width) - 20;
        float density = host.app.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4 && Math.abs(host.find("twoDScrollView").getScrollX() - target) > 60; i++) {
            host.swipe("twoDScrollView", (int) ((host.find("twoDScrollView").getScrollX() - target) / density), 0);
        }
    }

    /** Opens the list row that shows the given text (unless open) and taps a button of the row under it. */
    static void inRow(AppHost host, String row, int button) {
        View group = host.find(row);
        if (group == null) throw new AssertionError("not on screen: " + row + "\n" + host.describe());
        while (!(group.getParent() instanceof ExpandableListView)) group = (View) group.getParent();
        ExpandableListView list = (ExpandableListView) group.getParent();
        int flat = list.getPositionForView(group);
        if (!list.isGroupExpanded(ExpandableListView.getPackedPositionGroup(list.getExpandableListPosition(flat)))) host.tap(row);
        list.getChildAt(flat + 1 - list.getFirstVisiblePosition()).findViewById(button).performClick();
        host.settle();
    }

    static String day(int plusDays) { return DateTime.now().plusDays(plusDays).toString("dd.MM."); }

    @Test
    public void job15_16_17_sessionLoadFillsDrawersShellAndHome() {
        host.signIn();
        for (String r : new String[] {"GET /api/time/", "GET /api/get-user-info/", "GET /api/playlist", "GET /api/epg", "GET /api/get-pvr/", "GET /vod-api/get-category-entries"}) {
            assertTrue(r, calls(r) > 0);
        }
        // The first start opens the channel drawer: TV and radio channels, VOD categories, the recordings' space.
        assertEquals(3, ((AdapterView<?>) host.find("left_drawer_list_tv")).getCount());
        host.tap("Radio");
        assertEquals(1, ((AdapterView<?>) host.find("left_drawer_list_radio")).getCount());
        host.tap("Video library");
        assertNotNull(host.find("Films"));
        host.tap("Recordings");
        assertEquals("00:00", text("pvr_capacity_stored"));
        assertEquals("10:00", text("pvr_capacity_available"));
        // get-user-info set the collector, which has the app's flows.
        assertTrue(host.stub.collectorFlows().size() > 0);
        // Job 16: back closes the drawer; the guide hides the toolbar and locks the drawer, back closes it.
        DrawerLayout drawers = (DrawerLayout) host.find("drawer_layout");
        host.back();
        assertTrue(!drawers.isDrawerOpen(Gravity.START));
        assertEquals("Centrio TV", toolbar().getTitle());
        host.menu("TV guide");
        assertEquals(View.GONE, toolbar().getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.START));
        host.back();
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.START));
        // Job 17: home shows the provider's page; every 10th start asks for a rating, "never" stops it.
        assertEquals(host.stub.url() + "web/home", shadowOf((WebView) host.find("main_webview")).getLastLoadedUrl());
        ((BaseApplication) host.app).mAppPreferences.setStartCount(10);
        host.restart();
        host.settle();
        assertNotNull(host.find("rate_app_msg"));
        host.tap("rate_never_button");
        assertNull(host.find("rate_app_msg"));
        assertTrue(((BaseApplication) host.app).mAppPreferences.isNeverRate());
    }

    @Test
    public void job15_errorAnswersShowTheMessageAndSignOut() {
        host.signIn();
        host.stub.setAccountRefusal(EMAIL, "inactive");
        host.restart();
        host.settle();
        assertEquals("Your account is inactive", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(1, calls("GET /api/delete-pairing/"));

        host.stub.setAccountRefusal(EMAIL, "network not allowed");
        signInAgain();
        assertEquals("Playback is not allowed on this network", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);

        host.stub.setAccountRefusal(EMAIL, "not allowed");
        signInAgain();
        assertNotNull(host.find("Playback unavailable"));
        host.tap("Cancel");
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(3, calls("GET /api/delete-pairing/"));
    }

    void signInAgain() {
        host.type("email", EMAIL);
        host.type("password", AppHost.ApiStubAccount.PASSWORD);
        host.tap("email_sign_in_button");
    }

    @Test
    public void job18_23_25_channelsTheirProgrammesAndSharing() {
        host.signIn();
        // A long press tells where the channel is offered; a PIN channel asks for the PIN.
        host.longPress("Night Stub");
        assertEquals("Available with the partner service only", ShadowToast.getTextOfLatestToast());
        host.tap("Night Stub");
        assertNotNull(host.find("pin"));
        host.back();
        // The grid switch is remembered.
        host.tap("grid_switch");
        assertEquals(4, ((GridView) host.find("left_drawer_list_tv")).getNumColumns());
        assertTrue(((BaseApplication) host.app).mAppPreferences.getPrefGrid());
        host.tap("grid_switch");
        // Tap to play: a radio, then (back home) a TV channel; the top screen follows (job 16).
        host.tap("Radio");
        host.tap(host.rowTitle("left_drawer_list_radio", 0));
        assertEquals(MediaPlayback.Type.LIVE_RADIO, playing().getType());
        host.menu("action_home");
        host.tap("Open menu");
        host.tap("TV");
        String title = host.rowTitle("left_drawer_list_tv", 0);
        host.tap(title);
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playing().getType());
        assertEquals("1", playing().getChannel().getId());
        assertEquals(title, toolbar().getTitle());

        // Job 23: the playing channel's programmes by day; a day not held whole is fetched, one held is not.
        // (The video goes fullscreen 5 s after its controls show, closing the drawers: the drawer is opened after.)
        for (int i = 0; i < 8 && toolbar().getVisibility() == View.VISIBLE; i++) host.waitSeconds(1);
        host.menu("action_programs");
        assertEquals("Today", text("day_title"));
        assertEquals(10, ((AdapterView<?>) host.find("right_drawer_programs_list")).getCount());
        int epg = calls("GET /api/epg");
        host.tap("Yesterday");
        assertEquals("Yesterday", text("day_title"));
        assertEquals(10, ((AdapterView<?>) host.find("right_drawer_programs_list")).getCount());
        host.tap("Tomorrow");
        host.tap("Yesterday");
        assertEquals(epg + 1, calls("GET /api/epg"));

        // Job 25: the playing channel's share link; incoming links offer what they point at.
        Object chooser = ReflectionHelpers.callStaticMethod(ShareActionProvider.class.getClassLoader(), "android.support.v7.widget.ActivityChooserModel", "get",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, host.top()),
                ReflectionHelpers.ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        android.content.Intent sent = ReflectionHelpers.callInstanceMethod(chooser, "getIntent");
        assertEquals("http://tv.example.com/share/channel/1", sent.getStringExtra(android.content.Intent.EXTRA_TEXT));
        host.open("http://tv.example.com/share/event/1-" + DateTime.now().minusDays(1).toString("yyyyMMdd") + "1200");
        assertNotNull(host.find("Noon News"));
        host.tap("Play");
        assertEquals("Noon News", playing().getProgram().title);
        host.open("http://tv.example.com/share/channel/2");
        assertNotNull(host.find("Stub Two"));
        host.tap("Play");
        assertEquals("2", playing().getChannel().getId());
    }

    @Test
    public void job20_21_22_guideDetailAndReminder() {
        host.signIn();
        host.back();
        host.menu("TV guide");
        assertEquals("Today", text("day_title"));
        // The first channel's logo (the top one) plays it live.
        ViewGroup layers = (ViewGroup) host.find("twoDContent");
        View logo = null;
        for (int i = 0; i < layers.getChildCount(); i++) {
            ViewGroup layer = (ViewGroup) layers.getChildAt(i);
            for (int j = 0; j < layer.getChildCount(); j++) {
                View v = layer.getChildAt(j);
                if (v instanceof android.widget.ImageView && v.hasOnClickListeners() && (logo == null || v.getTranslationY() < logo.getTranslationY())) logo = v;
            }
        }
        logo.performClick();
        host.settle();
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playing().getType());
        assertEquals("1", playing().getChannel().getId());
        // Each day is fetched as it is shown (nothing marks a day of the guide as complete).
        host.menu("action_epg");
        int epg = calls("GET /api/epg");
        host.tap("Yesterday");
        assertEquals("Yesterday", text("day_title"));
        assertEquals(epg + 1, calls("GET /api/epg"));
        guideAt(host, 12);
        // Job 21: yesterday's programme plays from its detail.
        host.tap("Noon News");
        host.tap("button_play");
        assertEquals(MediaPlayback.Type.TS, playing().getType());
        assertEquals("Noon News", playing().getProgram().title);
        // Playing cleared the screens' history: the guide starts again from today.
        host.menu("action_epg");
        assertEquals("Today", text("day_title"));
        host.tap("Tomorrow");
        assertEquals("Tomorrow", text("day_title"));
        assertEquals(epg + 2, calls("GET /api/epg"));
        // Tomorrow's is recorded and unrecorded; its series rule records every episode to come.
        guideAt(host, 17);
        host.tap("Quiz Hour");
        host.tap("Record");
        assertTrue(checked("record"));
        assertEquals("Quiz Hour", pvr().records.get(0).title);
        host.tap("Record");
        assertTrue(!checked("record") && pvr().records.isEmpty());
        host.tap("Record the series");
        assertTrue(checked("record_serial") && checked("record"));
        assertEquals(1, pvr().rules.size());
        assertEquals(7, pvr().records.size());
        host.tap("Record the series");
        assertTrue(!checked("record_serial") && pvr().rules.isEmpty() && pvr().records.isEmpty());
        // Job 22: the reminder goes off at the start; its notification opens the programme.
        host.tap("button_schedule");
        assertEquals("Reminder set: Quiz Hour", ShadowToast.getTextOfLatestToast());
        host.back();
        DateTime start = DateTime.now().plusDays(1).withTime(17, 0, 0, 0);
        host.later((int) ((start.getMillis() - System.currentTimeMillis()) / 60_000) + 2);
        host.tapNotification("Quiz Hour");
        assertNotNull(host.find("Quiz Hour"));
        host.tap("Play");
        assertEquals(MediaPlayback.Type.TS, playing().getType());
        assertEquals("Quiz Hour", playing().getProgram().title);
    }

    boolean checked(String what) { return ((android.widget.CheckBox) host.find(what)).isChecked(); }

    cz.garrolix.androidapi.model.Pvr pvr() { return ServerDataContainer.INSTANCE.getPvr(); }
}
