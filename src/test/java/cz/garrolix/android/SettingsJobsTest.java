/*
 * Drives the app through an AppHost to check the settings list, the About screen's debug-mode
 * unlock and the debug screen's tools, reading results from AppPreferences, host.stub's request
 * log and toasts. Each test signs in and keeps the main activity it lands on. After a change that
 * needs a restart, assertRestarted checks that a different MainActivity is on top. A new AppHost
 * is built before each test and closed after it.
 */
package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.preferences.AppPreferences;

/** Jobs 42-44: settings, About and the debug-mode switch, the debug screen. */
@RunWith(AppTestRunner.class)
public class SettingsJobsTest {

    AppHost host;
    AppPreferences prefs;

    @Before public void setUp() throws Exception {
        host = new AppHost();
        // The preferences object the app itself holds, so asserts read what the screens wrote
        // through the app's own instance.
        prefs = ((BaseApplication) host.app).mAppPreferences;
    }

    @After public void tearDown() { host.close(); }

    /**
     * Counts recorded requests ending with the path, so a count taken before and after an action
     * gives the calls it caused; for example, playlists + 2 means two playlist calls.
     */
    long requests(String path) {
        return host.stub.requests().stream().filter(r -> r.endsWith(path)).count();
    }

    /** A restart shows a new main screen. */
    void assertRestarted(Activity before) {
        // host.describe() is the failure message, so a failed check prints the screen as it was.
        assertTrue(host.describe(), host.top() instanceof MainActivity);
        // The same instance on top would mean no restart took place.
        assertNotSame(before, host.top());
    }

    // Job 42, and its restart trigger (the player type)
    @Test
    public void settingsListTheStandInQualitiesRefetchTheListAndRestartForAnotherPlayer() {
        host.signIn();
        Activity main = host.top();
        host.menu("Settings");
        host.tap("Quality on Wi-Fi");
        host.tap("SD");
        // Picking SD stores the number 20 as the Wi-Fi stream quality.
        assertEquals(20, prefs.getWifiStreamQuality());

        // No item on the screen has the stream key; its change still refetches the playlists.
        long playlists = requests("/api/playlist");
        // commit writes synchronously, so the new value is stored before settle lets the app react
        // to it.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString(SettingsFragment.KEY_PREF_STREAM, "hls").commit();
        host.settle();
        assertEquals(playlists + 2, requests("/api/playlist"));

        // Switching the player type from ExoPlayer to IjkPlayer is the change that asks for a
        // restart.
        host.tap("ExoPlayer");
        host.tap("IjkPlayer");
        assertNotNull(host.find(host.app.getString(R.string.restart_needed_title)));
        host.tap("OK");
        assertRestarted(main);
        // The collector must have received a flow whose data map reports player_type set to ijk
        // from a manual source.
        assertTrue(host.stub.collectorFlows().stream().map(f -> (Map<?, ?>) f.get("data")).anyMatch(d ->
                "player_type".equals(d.get("config")) && "ijk".equals(d.get("value")) && "manual".equals(d.get("source"))));
    }

    // Job 43, the ten-tap count, and its restart trigger (debug mode turned on)
    @Test
    public void aboutShowsVersionAndUserAndTheTenthTapTurnsDebugModeOn() {
        host.signIn();
        Activity main = host.top();
        // Before the unlock, the screen shows no Debug menu entry.
        assertFalse(host.describe().contains("| Debug"));
        host.menu("About");
        assertNotNull(host.find("2.5"));
        assertNotNull(host.find(AppHost.ApiStubAccount.EMAIL));
        // Nine taps leave debug mode off, and the toast counts down to one more click.
        for (int i = 0; i < 9; i++) host.tap("about_version");
        assertFalse(prefs.isDebugModeEnabled());
        assertEquals("1 more click(s) to enable debug mode.", ShadowToast.getTextOfLatestToast());
        host.tap("about_version");
        assertTrue(prefs.isDebugModeEnabled());

        // Leaving About brings the restart that debug mode needs, after which the screen lists
        // Debug.
        host.back();
        assertRestarted(main);
        assertTrue(host.describe(), host.describe().contains("| Debug"));
    }

    // Job 44, and its restart trigger (the Restart button)
    @Test
    public void debugScreenToolsActAndItsOverlaysShow() throws IOException {
        // Turning debug mode on before sign-in makes the Debug menu entry available from the first
        // screen.
        prefs.setDebugModeEnabled(true);
        host.signIn();
        Activity main = host.top();
        host.menu("Debug");
        host.type("debug_start_count", "7");
        host.tap("Save start count");
        assertEquals(7, prefs.getStartCount());
        host.tap("Reset start count");
        assertEquals("0", ((TextView) host.find("debug_start_count")).getText().toString());
        host.tap("Show rate dialog on next start");
        // Show rate dialog on next start sets the start count to 10.
        assertEquals(10, prefs.getStartCount());
        host.tap("debug_dont_display_rate_dialog_toggle");
        assertTrue(prefs.isNeverRate());

        // A file made in the cache directory lets the test see that Delete cache removes what is
        // there.
        File junk = new File(host.app.getCacheDir(), "junk");
        assertTrue(junk.createNewFile());
        host.tap("Delete cache");
        assertFalse(junk.exists());
        host.tap("Short mobile data warning interval");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        host.tap("Register to DRM");
        assertNotNull(host.find("Success"));
        assertTrue(host.describe(), host.describe().contains("drmSystem='Widevine'"));
        host.tap("OK");
        host.tap("Unregister from DRM");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        host.tap("debug_resources_info_toggle");
        host.tap("debug_memory_details_toggle");
        host.tap("debug_video_info_toggle");
        // The three overlay toggles take effect after Restart; the two-second wait gives the
        // once-a-second refresh time to fill the text.
        host.tap("Restart");
        assertRestarted(main);
        host.waitSeconds(2);
        // Refreshed every second: the process's CPU share and, in detail, its memory.
        String figures = ((TextView) host.find("resources_info_text")).getText().toString();
        // The pattern needs two-decimal CPU figures, a core count, and a positive total pss after
        // any memory lines; (?s) lets .* run across line breaks.
        assertTrue(figures, figures.matches("CPU - app / total: \\d+\\.\\d\\d % / \\d+\\.\\d\\d % \\(\\d+ cores\\)\nMemory info \\(KB\\):\n(?s).*total pss: [1-9]\\d*"));

        host.menu("Debug");
        host.tap("Simulate mobile data");
        host.back();
        host.tap("Open menu");
        // Channel 1's row, which shows its programme on now.
        host.tap(host.rowTitle("left_drawer_list_tv", 0));
        // With mobile data simulated, starting a channel shows the mobile data warning before the
        // video info overlay appears.
        assertTrue(host.describe(), host.describe().contains(host.app.getString(R.string.mobile_data_warning)));
        host.tap("OK");
        assertNotNull(host.find("video_info_text_layout"));
    }
}
