package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cz.garrolix.android.activity.DebugActivity;
import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.core.containers.DrmInfoContainer;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.media.ModernMediaController;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABItem;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.util.timedData.TimedData;
import cz.garrolix.androidapi.util.timedData.TimedDataEntry;
import cz.garrolix.androidapi.util.timedData.TimedDataKey;
import cz.garrolix.androidapi.util.timedData.TimedDataParser;
import kotlin.Unit;

/**
 * Jobs 26–36: playback of live TV and radio, timeshift, recordings and VOD, the player controls,
 * the screen lock, PIN, DRM, mobile data and Chromecast, from the app's start against the API
 * stand-in (channel 1 plain, 2 DRM, 3 PIN-locked, 4 radio).
 */
@RunWith(AppTestRunner.class)
public class PlaybackJobsTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private VideoFragment video() {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) return (VideoFragment) f;
        }
        throw new AssertionError("no video screen\n" + host.describe());
    }

    private ModernMediaController player() {
        return video().videoView;
    }

    private MediaPlayback playback() {
        return player().getCurrentPlayback();
    }

    /** Taps a row of a channel list of the left drawer (it shows the programme on air). */
    private void tapChannel(String list, int row) {
        host.tap(host.rowTitle(list, row));
    }

    /** Taps a player control; a tap on the video shows the controls first (they hide 5 s later). */
    private void control(String what) {
        if (host.find("Lock") == null) host.tap("videoSurfaceContainer");
        host.tap(what);
    }

    /** The controls shown afresh, for a few steps within their 5 s. */
    private void showControls() {
        if (host.find("Lock") != null) host.tap("videoSurfaceContainer");
        host.tap("videoSurfaceContainer");
    }

    /** The left drawer, opened within 5 s of showing the controls (then the drawers lock closed). */
    private void openMenu() {
        showControls();
        host.tap("Open menu");
    }

    /** The device's clock moves on at once (the players' positions run with it). */
    private void clockJump(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.settle();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    private int requests(String path) {
        int n = 0;
        for (String r : host.stub.requests()) if (r.endsWith(path)) n++;
        return n;
    }

    private boolean shows(int text) {
        return host.describe().contains(host.app.getString(text));
    }

    private void assertToast(int text) {
        assertEquals(host.app.getString(text), ShadowToast.getTextOfLatestToast().toString());
    }

    /** Job 26 (and 35): the gate refuses protected content when rooted and mobile data under Wi-Fi only, warns once on mobile data, then opens the video screen. */
    @Test
    public void playbackGateAndMobileDataWarning() {
        host.signIn();
        String tags = android.os.Build.TAGS;
        ShadowBuild.setTags("test-keys");
        tapChannel("left_drawer_list_tv", 1);
        assertToast(R.string.msg_drm_device_is_rooted);
        ShadowBuild.setTags(tags);

        host.network(ConnectivityManager.TYPE_MOBILE);
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putBoolean("wifi_only_preference", true).commit();
        tapChannel("left_drawer_list_tv", 0);
        assertToast(R.string.err_no_wifi);
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putBoolean("wifi_only_preference", false).commit();
        assertEquals(0, requests("/stream/1.m3u8"));

        tapChannel("left_drawer_list_tv", 0);
        assertTrue(shows(R.string.mobile_data_warning));
        host.tap("OK");
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playback().getType());
        assertTrue(player().isPlaying());

        // Job 35 (b): once confirmed, no warning until the network switches to mobile data again,
        // which pauses the video until OK.
        host.network(ConnectivityManager.TYPE_WIFI);
        host.network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(shows(R.string.mobile_data_warning));
        assertFalse(player().isPlaying());
        host.tap("OK");
        assertTrue(player().isPlaying());
        assertEquals(MediaPlayback.Type.TS, playback().getType());
    }

    /** Job 27 on ijkplayer (a device without the H.264 decoder) and its states: playing, paused, and an error for DRM it cannot play. */
    @Test
    public void liveTvPlaysOnIjkPlayer() {
        ShadowMediaCodecList.reset();
        host.signIn();
        host.tap("OK"); // "video format not supported": the app restarts with ijkplayer
        tapChannel("left_drawer_list_tv", 0);
        assertEquals("IJK", video().videoInfoPlayerType.getText().toString());
        assertTrue(player().isPlaying());
        assertFalse(player().isPaused());

        control("Play"); // the pause button
        assertTrue(player().isPaused());
        assertEquals(MediaPlayback.Type.TS, playback().getType());

        openMenu();
        tapChannel("left_drawer_list_tv", 1);
        assertTrue(player().isError());
        assertTrue(shows(R.string.err_cannot_play));
    }

    /** Jobs 28 and 29: yesterday's programme plays as timeshift and moves on to the next at its end; recorded, it plays from the recordings and goes live at its end. */
    @Test
    public void timeshiftAndRecordingPlayback() {
        host.signIn();
        tapChannel("left_drawer_list_tv", 0);
        programmes();
        host.tap("Yesterday");
        host.tapIn("right_drawer_programs_list", "Evening News"); // (also on now at 18:00)
        host.tap("program_play");
        assertEquals(MediaPlayback.Type.TS, playback().getType());
        assertEquals("Evening News", playback().getProgram().getTitle());
        assertEquals((30 + 15) * 60_000, playback().getDuration());
        assertTrue(player().isPlaying());

        clockJump(playback().getDuration());
        assertEquals(MediaPlayback.Type.TS, playback().getType());
        assertEquals("Prime Film", playback().getProgram().getTitle());
        assertEquals(300 + 600, playback().getStartPosition());

        programmes(); // yesterday's, as the programme playing is
        host.tapIn("right_drawer_programs_list", "Evening News");
        host.tap("program_record");
        host.back();
        openMenu();
        host.tap("Recordings");
        host.tap("Evening News");
        host.tap("pvr_play");
        assertEquals(MediaPlayback.Type.PVR, playback().getType());
        assertEquals(1, requests("/api/record-timeshift"));
        assertTrue(player().isPlaying());
        // The programme list now holds today's programmes alone, not yesterday's as well.
        programmes();
        ExpandableListAdapter list = ((ExpandableListView) host.find("right_drawer_programs_list")).getExpandableListAdapter();
        for (int i = 0; i < list.getGroupCount(); i++) {
            assertTrue(((Program) list.getGroup(i)).endTime.isAfter(DateTime.now().withTimeAtStartOfDay()));
        }

        clockJump(playback().getDuration());
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playback().getType());
    }

    /** The programmes of the channel playing, in the right drawer (within 5 s of showing the controls: then the drawers lock closed). */
    private void programmes() {
        showControls();
        host.menu("Programs");
    }

    private void tapVodButton(VodEntryFABItem.Type type) {
        RecyclerView buttons = (RecyclerView) host.find("buttons");
        VodEntryFABAdapter adapter = (VodEntryFABAdapter) buttons.getAdapter();
        int position = adapter.getItemPosition(adapter.getItem(type));
        buttons.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vod_entry_fab).performClick();
        host.settle();
    }

    /** Job 30: a film plays, its watched position is stored every 10 s and when it stops; a trailer is never reported and closes the video screen at its end. */
    @Test
    public void vodPlaysAndStoresTheWatchedPosition() {
        host.signIn();
        host.tap("Video library");
        host.tap("Films");
        host.tap("Stub Story");
        tapVodButton(VodEntryFABItem.Type.PLAY);
        assertEquals(MediaPlayback.Type.VOD, playback().getType());
        assertTrue(player().isPlaying());
        assertNull(host.stub.watchedPosition(2001));

        host.waitSeconds(10);
        int first = host.stub.watchedPosition(2001);
        assertTrue(first > 0);
        host.back();
        assertTrue(host.stub.watchedPosition(2001) > first);
        assertEquals(2, requests("/vod-api/set-watched"));

        tapVodButton(VodEntryFABItem.Type.TRAILER);
        assertTrue(playback().isTrailer());
        clockJump(60_000);
        assertNotNull(host.find("buttons"));
        assertEquals(2, requests("/vod-api/set-watched"));
    }

    /**
     * Jobs 27 and 31: live TV plays in the video screen on ExoPlayer (the player chosen where H.264
     * decodes); pause turns it into timeshift and play resumes it; the languages, the aspect ratio,
     * the seek bar with its thumbnails from the timedata URL; then radio plays with its logo.
     */
    @Test
    public void liveTvRadioAndPlayerControls() {
        host.signIn();
        tapChannel("left_drawer_list_tv", 0);
        assertEquals("EXO", video().videoInfoPlayerType.getText().toString());
        assertEquals(MediaPlayback.Type.LIVE_VIDEO, playback().getType());
        assertEquals("1", playback().getChannel().getId());
        assertEquals(1, requests("/stream/1.m3u8"));
        assertTrue(player().isPlaying());
        assertNotNull(host.find(playback().getProgram().getTitle()));

        showControls();
        host.tap("Play"); // pause
        assertFalse(player().isPlaying());
        assertEquals(MediaPlayback.Type.TS, playback().getType());
        host.tap("Play");
        assertTrue(player().isPlaying());
        assertEquals(1, requests("/stream/ts/" + playback().getProgram().getEventId() + ".m3u8"));

        showControls();
        host.tap("Language");
        assertTrue(host.find("Czech").isSelected());
        host.tap("English");
        assertEquals(1, player().getSelectedAudioTrack());
        showControls();
        host.tap("Language");
        assertTrue(host.find("English").isSelected());

        SurfaceView surface = (SurfaceView) ((ViewGroup) host.find("videoSurface")).getChildAt(0);
        int width = surface.getWidth(), height = surface.getHeight();
        control("Aspect ratio");
        assertTrue(surface.getWidth() != width || surface.getHeight() != height);

        // The thumb is dragged back to a tenth of the programme: a thumbnail shows, then it seeks there.
        showControls();
        View bar = host.find("mediacontroller_progress");
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.9f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.1f);
        host.waitSeconds(1);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.previewFrameLayout).getVisibility());
        assertNotNull(((ImageView) host.top().findViewById(R.id.previewImage)).getDrawable());
        assertTrue(requests("/timedata/" + playback().getProgram().getEventId() + "/thumbs.jpg") > 0);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.1f);
        host.settle();
        assertTrue(player().getCurrentPosition() < playback().getDuration() / 5);

        openMenu();
        host.tap("Radio");
        tapChannel("left_drawer_list_radio", 0);
        assertEquals(MediaPlayback.Type.LIVE_RADIO, playback().getType());
        assertEquals(1, requests("/stream/4.m3u8"));
        assertTrue(player().isPlaying());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.video_overlay_radio_logo).getVisibility());
    }

    /** Job 31's timed data: a refresh in which only an entry's end changed takes the new entry and reports it. */
    @Test
    public void timedDataRefreshTakesAnEntryWhoseEndChanged() {
        TimedData held = TimedDataParser.parse("#START:0:60\n#DATA:0:30:ad");
        TimedDataKey ad = new TimedDataKey(0, TimedDataEntry.Type.AD);
        List<TimedDataKey> reported = new ArrayList<>();
        held.updateWith(TimedDataParser.parse("#START:0:60\n#DATA:0:45:ad"), changed -> {
            reported.addAll(changed.keySet());
            return Unit.INSTANCE;
        });
        assertEquals(45.0, held.getEntries().get(ad).getEnd(), 0);
        assertEquals(List.of(ad), reported);
    }

    /** Job 32: the lock keeps touches and back from the video until unlocked, pinning the orientation; Home goes to picture-in-picture; the orientation setting applies on resume. */
    @Test
    public void screenLockPictureInPictureAndOrientation() {
        host.signIn();
        tapChannel("left_drawer_list_tv", 0);
        control("Lock");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, host.top().getRequestedOrientation());
        View screen = host.top().getWindow().getDecorView();
        touch(screen, MotionEvent.ACTION_DOWN, 100);
        touch(screen, MotionEvent.ACTION_UP, 100);
        host.settle();
        assertNull(host.find("Lock")); // the controls stay hidden: the touch only shows the unlock button
        host.back();
        assertNotNull(host.find("videoSurfaceContainer"));
        host.tap("Unlock");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, host.top().getRequestedOrientation());

        host.home();
        assertTrue(host.top().isInPictureInPictureMode());
        assertTrue(video().viewModel.isInPipMode().getValue());
        assertTrue(player().isPlaying());

        PreferenceManager.getDefaultSharedPreferences(host.app).edit()
                .putString(host.app.getString(R.string.prefs_screen_orientation), "2").commit();
        host.returnToApp();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
    }

    /** Job 33: a PIN-locked channel asks for the PIN; a wrong one is refused, the right one plays it, and another channel locks it again. */
    @Test
    public void pinUnlocksTheChannelAndItLocksAgain() {
        host.signIn();
        tapChannel("left_drawer_list_tv", 2);
        assertNotNull(host.find("pin"));
        host.type("pin", "9999");
        host.tap("OK");
        assertEquals(host.app.getString(R.string.wrong_pin), ((TextView) host.find("pin")).getError().toString());
        host.type("pin", AppHost.ApiStubAccount.PIN);
        host.tap("OK");
        assertToast(R.string.pin_unlock_success);
        assertEquals("3", playback().getChannel().getId());
        assertTrue(player().isPlaying());

        openMenu();
        tapChannel("left_drawer_list_tv", 0);
        assertToast(R.string.pin_lock_success);
        assertEquals(1, requests("/api/pin-lock/"));
        openMenu();
        tapChannel("left_drawer_list_tv", 2);
        assertNotNull(host.find("pin"));
        assertEquals("1", playback().getChannel().getId());
    }

    /** Job 34: the DRM channel registers once, the next start takes the registration from user info, the Debug screen registers and unregisters, and unregisterDrm forgets it. */
    @Test
    public void drmRegistration() {
        DrmInfoContainer.INSTANCE.setClientKey(null); // a new process: nothing registered in memory
        host.signIn();
        tapChannel("left_drawer_list_tv", 1);
        assertEquals(1, requests("/api/register-for-drm"));
        assertEquals("2", playback().getChannel().getId());
        assertTrue(player().isPlaying());
        assertNotNull(DrmInfoContainer.INSTANCE.getClientKey());

        // The next start: the key comes back from the stored settings, not from a registration.
        DrmInfoContainer.INSTANCE.setClientKey(null);
        DrmInfoContainer.INSTANCE.setDrmSecret(null);
        host.restart();
        host.settle().tap("Open menu");
        tapChannel("left_drawer_list_tv", 1);
        assertTrue(player().isPlaying());
        assertEquals(1, requests("/api/register-for-drm"));

        host.start(new Intent(host.app, DebugActivity.class), host.top());
        host.settle();
        host.tap("debug_register_to_drm");
        assertEquals(2, requests("/api/register-for-drm"));
        host.back();
        host.tap("debug_unregister_from_drm");
        assertEquals(1, requests("/api/unregister-from-drm"));
        host.back();

        // What the video screen does on logout (VideoFragment.onUserLogout) forgets it here and there.
        player().unregisterDrm();
        host.settle();
        assertEquals(2, requests("/api/unregister-from-drm"));
        assertNull(DrmInfoContainer.INSTANCE.getClientKey());
    }

    /** Job 36: with no device the chooser is empty; a device found takes the stream over (RemoteMediaClient.load), and stopping the cast resumes here, paused. */
    @Test
    public void chromecastCastsAndGivesPlaybackBack() {
        host.signIn();
        tapChannel("left_drawer_list_tv", 0);
        control("Cast button");
        assertNotNull(host.find("Cast to"));
        assertNull(host.find("Living room TV"));
        host.back();

        MediaRouter.getInstance(host.app).addRoute("Living room TV");
        control("Cast button");
        host.tap("Living room TV");
        assertTrue(CastingStatus.INSTANCE.isCasting());
        MediaInfo media = CastContext.getSharedInstance(host.app).getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media.getStreamType());
        assertEquals("1", media.getCustomData().optString("id"));
        assertTrue(player().isPlaying());

        control("Cast button");
        host.tap("Stop casting");
        assertFalse(CastingStatus.INSTANCE.isCasting());
        assertEquals(MediaPlayback.Type.TS, playback().getType());
        assertFalse(player().isPlaying());
    }
}
