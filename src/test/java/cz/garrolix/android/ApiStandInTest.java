/*
 * Checks the app's API layer against a local ApiStub server over HTTP. The first test boots the
 * app through AppHost, points its stored API URL at the stub, and drives ApiCalls through pairing,
 * device login, user info, playlist and EPG. The second test calls the stub directly and feeds the
 * raw answers to the static Parser methods. Both depend on the stub's seed data for the expected
 * channel titles, programme times and PVR totals.
 */
package cz.garrolix.android;

import static cz.garrolix.android.host.AppHost.ApiStubAccount.EMAIL;
import static cz.garrolix.android.host.AppHost.ApiStubAccount.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.preference.PreferenceManager;

import cz.garrolix.android.core.constants.Constants;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.ApiNew;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;
import cz.garrolix.androidapi.util.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import apistub.ApiStub;

/** The API layer against the API stand-in: the app's own ApiCalls and Parser read what it answers. */
@RunWith(AppTestRunner.class)
public class ApiStandInTest {

    /**
     * Reads the whole response body as UTF-8. Try-with-resources closes the stream even when
     * reading fails, and an HTTP failure surfaces as IOException.
     */
    private static String get(ApiStub stub, String path) throws IOException {
        try (InputStream in = new URL(stub.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Keeps playlist order, so the list assertions also check channel order.
     */
    private static List<String> titles(List<Channel> channels) {
        List<String> titles = new ArrayList<>();
        for (Channel channel : channels) titles.add(channel.title);
        return titles;
    }

    /**
     * Matches channels by id because the map is keyed by Channel objects. On a miss it fails with
     * the available keys listed.
     */
    private static List<Program> programs(Map<Channel, List<Program>> epg, String channelId) {
        for (Map.Entry<Channel, List<Program>> entry : epg.entrySet()) {
            if (entry.getKey().id.equals(channelId)) return entry.getValue();
        }
        throw new AssertionError("no programmes of channel " + channelId + " in " + epg.keySet());
    }

    @Test
    public void apiCallsPairLogInAndLoadUserPlaylistAndEpg() throws IOException {
        AppHost host = new AppHost();
        try {
            BaseApplication app = (BaseApplication) host.app;
            // The app builds its ApiCalls for the stored API URL when its process starts.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("API_URL", host.stub.url()).commit();
            host.restart();
            // Reads the private mApi field by reflection to get the ApiCalls the repository holds.
            // The next line checks that it targets the stub.
            ApiCalls api = ReflectionHelpers.getField(new LoginRepository(app), "mApi");
            assertEquals(host.stub.url(), api.getBaseUrl());

            // toBlocking().first() waits for the Observable's first item, which makes the calls
            // run in order. Pairing must come first, because its device id and password are the
            // deviceLogin credentials.
            CreatePairingResponse pairing = api.createPairing(EMAIL, PASSWORD, ApiNew.PLATFORM_MOBILE, "serial-1", true)
                    .toBlocking().first().getResult();
            assertEquals(EMAIL, pairing.getEmail());
            String token = api.deviceLogin(pairing.getDeviceId(), pairing.getPassword(), "2.5").toBlocking().first().getResult();
            assertNotNull(token);
            // The account as LoginActivity stores it, with the token its authenticator keeps.
            AccountManager accounts = AccountManager.get(app);
            Account account = new Account(EMAIL, app.getString(R.string.account_type));
            accounts.addAccountExplicitly(account, pairing.getPassword(), null);
            accounts.setUserData(account, Constants.ARG_DEVICE_ID, pairing.getDeviceId());
            accounts.setAuthToken(account, ApiNew.AUTH_TOKEN_TYPE, token);

            assertTrue(api.getUserInfoObject().toBlocking().first().getUser().toString().contains(EMAIL));
            // The serial matches the pairing. The expected titles list the TV channels in playlist
            // order, with the radio channel kept in its own list.
            Parser.PlaylistData playlist = api.getPlaylist("serial-1", 20, false).toBlocking().first();
            assertEquals(List.of("Stub One", "Stub Two", "Night Stub"), titles(playlist.getTvChannels()));
            assertEquals(List.of("Radio Stub"), titles(playlist.getRadioChannels()));
            // 06:10 today falls inside the 06:00 to 06:30 Morning News slot asserted in the second
            // test, so it is channel 1's first programme in the current window.
            List<Program> morning = programs(api.getCurrentWindowEpg(DateTime.now().withTime(6, 10, 0, 0)).toBlocking().first(), "1");
            assertEquals("Morning News", morning.get(0).title);
        } finally {
            host.close();
        }
    }

    @Test
    public void parserReadsThePlaylistEpgAndRecordingsTheStandInAnswers() throws Exception {
        ApiStub stub = ApiStub.start(0, "stubs/apistub/seed.tsv");
        try {
            JSONObject pairing = new JSONObject(get(stub, "api/create-pairing?type=androidportable&serial=s&username=" + EMAIL + "&password=" + PASSWORD));
            // handleLogin extracts the session id from the device-login body. The PHPSESSID pair
            // is then appended to each later query string.
            String session = "PHPSESSID=" + Parser.handleLogin(get(stub, "api/device-login?deviceId=" + pairing.getString("deviceId")
                    + "&password=" + pairing.getString("password")));

            Parser.PlaylistData playlist = Parser.parsePlaylistLegacy(get(stub, "api/playlist?uuid=s&format=m3u8&quality=20&" + session), false);
            Channel one = playlist.getChannelIdToChannel().get("1");
            assertEquals("Stub One", one.title);
            assertEquals(Channel.ChannelType.TV, one.type);
            assertEquals(StreamType.HLS, one.streamType);
            assertEquals(stub.url() + "stream/1.m3u8", one.stream);
            assertEquals(List.of(new Locale("cs"), new Locale("en")), one.languages);
            assertEquals(300, one.timeshiftBeforeEvent);
            assertTrue(playlist.getChannelIdToChannel().get("2").isEncrypted());
            assertEquals(Channel.Locked.PIN, playlist.getChannelIdToChannel().get("3").locked);
            assertEquals(Channel.ChannelType.RADIO, playlist.getChannelIdToChannel().get("4").type);

            String today = DateTime.now().toString("yyyy-MM-dd");
            // The window is one whole day: midnight plus 1439 minutes reaches 23:59. An earlier
            // programme opens channel 1's day, so Morning News sits at index 1.
            List<Program> day = programs(Parser.parseEpgLegacy(get(stub, "api/epg?time=" + today + "+00:00&duration=1439&detail=1&" + session)), "1");
            Program news = day.get(1);
            assertEquals("Morning News", news.title);
            assertEquals(DateTime.now().withTime(6, 0, 0, 0).getMillis(), news.startTime.getMillis());
            assertEquals(DateTime.now().withTime(6, 30, 0, 0).getMillis(), news.endTime.getMillis());
            // 30 matches the 06:00 to 06:30 span, so Program.duration is in minutes.
            assertEquals(30, (int) news.duration);
            assertNotNull(news.rule);

            get(stub, "api/record-event?eventId=" + news.eventId + "&" + session);
            Pvr pvr = Parser.parsePvr(get(stub, "api/get-pvr?" + session));
            // 1800 is the 30-minute programme in seconds, so these PVR totals are in seconds;
            // 36000 is ten hours.
            assertEquals(36000, pvr.availableDuration);
            assertEquals(1800, pvr.recordedDuration);
            // Taking any value works because exactly one event has been recorded.
            Record record = pvr.programToRecord.values().iterator().next();
            assertEquals("Morning News", record.title);
            assertEquals("Stub One", record.channelName);
            assertEquals(news.eventId, record.eventProgram.eventId);
            assertEquals(news.endTime.getMillis(), record.endTime.getMillis());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            stub.stop();
        }
    }
}
