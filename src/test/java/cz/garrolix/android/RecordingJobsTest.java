package cz.garrolix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.androidapi.model.Pvr;

/** Jobs 19 and 24: the guide's search, and the recordings list with its space, rule and PIN. */
// A phone's screen, tall enough for the lists' rows under test.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(AppTestRunner.class)
public class RecordingJobsTest {
    AppHost host;

    @Before public void setUp() throws Exception {
        // The app's singletons outlive a test in this JVM; a new process starts without them.
        ServerDataContainer.INSTANCE.clear();
        PlaybackInfoContainer.INSTANCE.clear();
        host = new AppHost();
    }
    @After public void tearDown() { host.close(); }

    Pvr pvr() { return ServerDataContainer.INSTANCE.getPvr(); }

    boolean checked(String what) { return ((CheckBox) host.find(what)).isChecked(); }

    MediaPlayback playing() { return PlaybackInfoContainer.INSTANCE.getLastPlayback(); }

    /** Searches the guide and taps a button of the result on that channel, day and time. */
    void search(String query, String channel, int plusDays, String time, int button) {
        host.type("search_src_text", query);
        host.enter("search_src_text");
        MainScreenJobsTest.inRow(host, channel + " | " + MainScreenJobsTest.day(plusDays) + " " + time, button);
    }

    /** Taps a button under the recording of that channel, day and time. */
    void recording(String channel, int plusDays, String time, int button) {
        MainScreenJobsTest.inRow(host, channel + " | " + MainScreenJobsTest.day(plusDays) + " " + time, button);
    }

    @Test
    public void job19_24_searchAndTheRecordingsList() {
        // The user's info comes after the PVR: the search box still searches once the tabs are set.
        host.stub.delay("/api/get-user-info/", 1500);
        host.signIn();
        // A series of 3 h episodes fills 9 of the 10 hours, and its rule stops for want of space.
        // A new rule is known at once: unticking it deletes it.
        search("Quiz", "Stub One", 1, "17:00 | 01:00", R.id.program_record_serial);
        assertEquals(1, pvr().rules.size());
        search("Quiz", "Stub One", 1, "17:00 | 01:00", R.id.program_record_serial);
        assertTrue(pvr().rules.isEmpty());
        search("Late Show", "Stub One", 1, "21:00 | 03:00", R.id.program_record_serial);
        search("Quiz", "Stub One", -1, "17:00 | 01:00", R.id.program_record);
        search("Late Movie", "Night Stub", 1, "00:00 | 02:00", R.id.program_record);
        assertEquals("Not enough space for recordings", ShadowToast.getTextOfLatestToast());
        // Yesterday's result plays from the archive.
        search("Quiz", "Stub One", -1, "17:00 | 01:00", R.id.program_play);
        assertEquals(MediaPlayback.Type.TS, playing().getType());
        assertEquals("Quiz Hour", playing().getProgram().title);
        host.menu("action_home");
        host.tap("Open menu");

        // Job 24: the recordings with the space they take; play, delete, the rule on and off.
        host.tap("Recordings");
        assertEquals("10:00", ((TextView) host.find("pvr_capacity_stored")).getText().toString());
        assertFalse(checked("pvr_record_serial"));
        assertEquals(4, pvr().records.size());
        recording("Stub One", -1, "17:00 | 01:00", R.id.pvr_play);
        assertEquals(MediaPlayback.Type.PVR, playing().getType());
        host.menu("action_home");
        host.tap("Open menu");
        recording("Stub One", 1, "21:00 | 03:00", R.id.pvr_delete);
        assertEquals(3, pvr().records.size());
        assertEquals("07:00", ((TextView) host.find("pvr_capacity_stored")).getText().toString());
        host.tap("pvr_record_serial");
        assertTrue(host.stub.requests().contains("GET /api/activate-rule"));
        host.tap("pvr_record_serial");
        assertTrue(pvr().rules.isEmpty());
        assertEquals(1, pvr().records.size());

        // A recording of a PIN channel plays once it has begun and the PIN is given.
        search("Late Movie", "Night Stub", 1, "00:00 | 02:00", R.id.program_record);
        host.tap("Clear query");
        DateTime start = DateTime.now().plusDays(1).withTimeAtStartOfDay();
        host.later((int) ((start.getMillis() - System.currentTimeMillis()) / 60_000) + 10);
        recording("Night Stub", 1, "00:00 | 02:00", R.id.pvr_play);
        assertNotNull(host.find("pin"));
        host.type("pin", AppHost.ApiStubAccount.PIN);
        host.tap("OK");
        assertEquals(MediaPlayback.Type.PVR, playing().getType());
        assertEquals("3", playing().getChannel().getId());
    }
}
