package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;

/** Jobs 15-20, 22, 23 and 25: the main screen, its drawers, the guide, search, reminders and sharing. */
@RunWith(AppTestRunner.class)
public class MainScreenJobsTest {
    static final String EMAIL = AppHost.ApiStubAccount.EMAIL;
    AppHost host;

    @Before public void setUp() throws Exception { host = new AppHost(); }
    @After public void tearDown() { host.close(); }

    int calls(String request) {
        int n = 0;
        for (String r : host.stub.requests()) if (r.equals(request)) n++;
        return n;
    }

    Toolbar toolbar() { return (Toolbar) host.top().findViewById(R.id.main_toolbar); }

    String text(String what) { return ((TextView) host.find(what)).getText().toString(); }

    MediaPlayback playing() { return PlaybackInfoContainer.INSTANCE.getLastPlayback(); }

    /** The title shown in the n-th row of a channel list. */
    String row(String list, int n) {
        return ((TextView) ((AdapterView<?>) host.find(list)).getChildAt(n).findViewById(R.id.program_title)).getText().toString();
    }

    /** Swipes the guide until the given hour of its day is at its left edge. */
    static void guideAt(AppHost host, int hour) {
        int target = hour * host.app.getResources().getDimensionPixelSize(R.dimen.epg_hour_width) - 20;
        float density = host.app.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 4 && Math.abs(host.find("twoDScrollView").getScrollX() - target) > 60; i++) {
            host.swipe("twoDScrollView", (int) ((host.find("twoDScrollView").getScrollX() - target) / density), 0);
        }
    }

    static String day(int plusDays) { return DateTime.now().plusDays(plusDays).toString("dd.MM."); }

    @Test
    public void job15_17_sessionLoadFillsTheDrawersAndHome() {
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
        // Home shows the provider's page (job 17).
        assertEquals(host.stub.url() + "web/home", shadowOf((WebView) host.top().findViewById(R.id.main_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.main_webview).getVisibility());

        // Every 10th start asks for a rating; "never" stops it.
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
    public void job16_toolbarDrawersAndBackFollowTheTopScreen() {
        host.signIn();
        DrawerLayout drawers = (DrawerLayout) host.find("drawer_layout");
        assertEquals("Centrio TV", toolbar().getTitle());
        assertTrue(drawers.isDrawerOpen(Gravity.START));
        host.back();
        assertTrue(!drawers.isDrawerOpen(Gravity.START));
        // The guide hides the toolbar and locks the channel drawer; back closes it.
        host.menu("TV guide");
        assertEquals(View.GONE, toolbar().getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawers.getDrawerLockMode(Gravity.START));
        host.back();
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawers.getDrawerLockMode(Gravity.START));
        // Playing shows the programme's title and Home; Home goes back to the start.
        host.tap("Open menu");
        String title = row("left_drawer_list_tv", 0);
        host.tap(title);
        assertEquals(title, toolbar().getTitle());
        assertTrue(toolbar().getMenu().findItem(R.id.action_home).isVisible());
        host.menu("action_home");
        assertEquals("Centrio TV", toolbar().getTitle());
        assertTrue(!toolbar().getMenu().findItem(R.id.action_home).isVisible());
    }

    @Test
    public void job18_channelDrawerPlaysAndGuardsLockedChannels() {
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
        // Tap to play: a radio, then a TV channel.
        host.tap("Radio");
        host.tap(row("left_drawer_list_radio", 0));
        assertEquals(MediaPlayback.Type.LIVE_RADIO, playing().getType());
        host.tap("Open menu");
        host.tap("TV");
        host.tap(row("left_drawer_list_tv", 1));
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playing().getType());
        assertEquals("2", playing().getChannel().getId());
    }

    @Test
    public void job19_searchResultsRecordRecordTheSeriesAndPlay() {
        host.signIn();
        host.type("search_src_text", "Quiz");
        host.enter("search_src_text");
        // Tomorrow's is recorded, the day after's series too.
        host.tap("Stub One | " + day(1) + " 17:00 | 01:00");
        host.tap("Record");
        assertEquals(1, calls("GET /api/record-event"));
        assertEquals(1, ServerDataContainer.INSTANCE.getPvr().records.size());
        host.enter("search_src_text");
        host.tap("Stub One | " + day(2) + " 17:00 | 01:00");
        host.tap("Record the series");
        assertEquals(1, calls("GET /api/create-rule"));
        assertEquals(2, calls("GET /api/epg-search"));
        // The day before yesterday's plays from the archive.
        host.tap("Stub One | " + day(-2) + " 17:00 | 01:00");
        host.tap("Play");
        assertEquals(MediaPlayback.Type.TS, playing().getType());
        assertEquals("Quiz Hour", playing().getProgram().title);
    }

    @Test
    public void job20_guideSwitchesDaysOpensADetailAndPlaysFromTheLogo() {
        host.signIn();
        host.back();
        host.menu("TV guide");
        assertEquals("Today", text("day_title"));
        // Each day is fetched as it is shown (nothing marks a day of the guide as complete).
        int epg = calls("GET /api/epg");
        host.tap("Tomorrow");
        assertEquals("Tomorrow", text("day_title"));
        host.tap("Yesterday");
        host.tap("Yesterday");
        assertEquals("Yesterday", text("day_title"));
        assertEquals(epg + 3, calls("GET /api/epg"));
        guideAt(host, 12);
        host.tap("Noon News");
        assertNotNull(host.find("program_toolbar"));
        host.back();
        // The channel's logo plays it live.
        ViewGroup layers = (ViewGroup) host.find("twoDContent");
        View logo = null;
        for (int i = 0; i < layers.getChildCount() && logo == null; i++) {
            ViewGroup layer = (ViewGroup) layers.getChildAt(i);
            for (int j = 0; j < layer.getChildCount(); j++) {
                if (layer.getChildAt(j) instanceof android.widget.ImageView && layer.getChildAt(j).hasOnClickListeners()) logo = layer.getChildAt(j);
            }
        }
        logo.performClick();
        host.settle();
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playing().getType());
    }

    @Test
    public void job22_reminderNotifiesAndOpensTheProgramme() {
        host.signIn();
        host.back();
        host.menu("TV guide");
        host.tap("Tomorrow");
        guideAt(host, 17);
        host.tap("Quiz Hour");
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

    @Test
    public void job23_programmesOfThePlayingChannelByDay() {
        host.signIn();
        host.tap(row("left_drawer_list_tv", 0));
        host.waitSeconds(2);
        host.menu("action_programs");
        assertEquals("Today", text("day_title"));
        assertEquals(10, ((AdapterView<?>) host.find("right_drawer_programs_list")).getCount());
        // A day not held whole is fetched for the channel; one held is not.
        int epg = calls("GET /api/epg");
        host.tap("Yesterday");
        assertEquals("Yesterday", text("day_title"));
        assertEquals(epg + 1, calls("GET /api/epg"));
        assertEquals(10, ((AdapterView<?>) host.find("right_drawer_programs_list")).getCount());
        host.tap("Tomorrow");
        host.tap("Yesterday");
        assertEquals("Yesterday", text("day_title"));
        assertEquals(epg + 1, calls("GET /api/epg"));
    }

    @Test
    public void job25_shareLinksAreMadeAndOpened() {
        host.signIn();
        host.tap(row("left_drawer_list_tv", 0));
        ShareActionProvider share = (ShareActionProvider) MenuItemCompat.getActionProvider(toolbar().getMenu().findItem(R.id.action_share));
        // The provider hands its intent to the (package-private) chooser model of its history file.
        Object chooser = ReflectionHelpers.callStaticMethod(ShareActionProvider.class.getClassLoader(), "android.support.v7.widget.ActivityChooserModel", "get",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, host.top()),
                ReflectionHelpers.ClassParameter.from(String.class, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        android.content.Intent sent = ReflectionHelpers.callInstanceMethod(chooser, "getIntent");
        assertNotNull(share);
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
}
