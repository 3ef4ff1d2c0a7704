/*
 * Drives the sign-in path end to end: launch, the login form, account creation through the system
 * account manager, session renewal, pairing limits, OAuth linking, browser links, the API-URL
 * switch and logout. AppHost supplies the app and the stub server; each test builds a fresh host
 * in start and closes it in stop. The private helpers talk to the stub directly as another client,
 * so a test can check server-side effects such as whether a device can still log in.
 */
package cz.garrolix.android;

import static cz.garrolix.android.host.AppHost.ApiStubAccount.EMAIL;
import static cz.garrolix.android.host.AppHost.ApiStubAccount.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.auth.OAuthAuthenticationResponse;
import cz.garrolix.android.auth.OAuthCredentials;
import cz.garrolix.android.auth.OAuthService;
import cz.garrolix.android.core.constants.Constants;
import cz.garrolix.android.dependencies.ApplicationComponent;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.host.AppHost;
import cz.garrolix.android.host.AppTestRunner;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.androidapi.ApiCalls;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 7-14 and 45: launch, sign-in, the account, pairing, the API-URL switch and logout, against the API stand-in. */
@RunWith(AppTestRunner.class)
public class LoginJobsTest {

    private AppHost host;
    private BaseApplication app;
    private AccountManager accounts;

    @Before
    public void start() throws IOException {
        host = new AppHost();
        app = (BaseApplication) host.app;
        accounts = AccountManager.get(app);
    }

    @After
    public void stop() {
        host.close();
    }

    /**
     * Returns the first account of the app's type, or null when there is none. This lets tests
     * assert that sign-in has not yet created an account, or has removed it.
     */
    private Account account() {
        Account[] all = accounts.getAccountsByType(app.getString(R.string.account_type));
        return all.length == 0 ? null : all[0];
    }

    /** A GET to the stand-in from another client. */
    private String get(String path) throws IOException {
        try (InputStream in = new URL(host.stub.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * On success the stub's body contains PHPSESSID; once the device is unpaired it contains "bad
     * login". The tests search for these.
     */
    private String deviceLogin(String deviceId, String password) throws IOException {
        return get("api/device-login?deviceId=" + deviceId + "&password=" + password);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private String fieldError(String field) {
        // String.valueOf turns a missing error into "null" instead of throwing, so assertions
        // compare text either way.
        return String.valueOf(((EditText) host.find(field)).getError());
    }

    @Test
    public void job07_launchLogsInSilentlyWithTheStoredAccountAndRetriesConnection() {
        host.launch();
        assertTrue(host.top() instanceof LoginActivity);
        // pointAtStandIn must run before sign-in so the login request reaches the stub.
        host.pointAtStandIn().type("email", EMAIL).type("password", PASSWORD).tap("email_sign_in_button");
        assertTrue(host.top() instanceof MainActivity);

        // On restart an account is stored, so the app skips the login screen and lands on
        // MainActivity.
        host.restart();
        host.settle();
        assertTrue(host.describe(), host.top() instanceof MainActivity);

        // With the network off at restart, the app stops at EntryActivity. A retry while still
        // offline keeps the retry button on screen.
        host.network(-1);
        host.restart();
        host.settle();
        assertTrue(host.top() instanceof EntryActivity);
        host.tap("retry_connection");
        assertNotNull(host.find("retry_connection"));
        // The network comes back unannounced: only the retry button notices.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        host.tap("retry_connection");
        assertTrue(host.describe(), host.top() instanceof MainActivity);
    }

    @Test
    public void job08_codecProbeSavesThePlayerAndRestarts() {
        // Builds the format key from the required H.264 profile and 2048; its format_checked_
        // preference is removed further down.
        String h264 = "H264_" + BuildConfig.H264_REQUIRED_PROFILE + "_2048";
        host.launch().pointAtStandIn().type("email", EMAIL).type("password", PASSWORD);
        ApplicationComponent before = app.getComponent();
        host.tap("email_sign_in_button");
        // A new component instance shows that the codec probe rebuilt the dependency graph.
        assertNotSame(before, app.getComponent());
        assertEquals(PlayerType.EXO, app.mAppPreferences.getPlayerType());
        assertEquals(Boolean.TRUE, app.mAppPreferences.isFormatSupported(h264));
        assertEquals(Boolean.FALSE, app.mAppPreferences.isFormatSupported("H265_" + BuildConfig.H265_REQUIRED_PROFILE + "_4096"));

        // A device without the decoder: IJK, once the notice is read.
        ShadowMediaCodecList.reset();
        prefs().edit().remove("format_checked_" + h264).commit();
        host.restart();
        host.settle();
        assertNotNull(host.find(app.getString(R.string.video_format_not_supported)));
        host.tap("OK");
        assertEquals(PlayerType.IJK, app.mAppPreferences.getPlayerType());
        assertEquals(Boolean.FALSE, app.mAppPreferences.isFormatSupported(h264));
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void job09_authenticatorAddsTheAccountThroughLoginActivityAndLogsTheDeviceIn() throws Exception {
        host.launch().pointAtStandIn();
        // The intent's extras show that LoginActivity was opened through the account manager's
        // add-account flow.
        Intent login = host.top().getIntent();
        assertTrue(login.getBooleanExtra("cz.garrolix.account.IS_ADDING_NEW_ACCOUNT", false));
        assertNotNull(login.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
        host.type("email", EMAIL).type("password", PASSWORD).tap("email_sign_in_button");

        Account account = account();
        assertEquals(EMAIL, account.name);
        // The stored device id and password log in on the stub, so the account holds working
        // pairing credentials.
        assertTrue(deviceLogin(accounts.getUserData(account, Constants.ARG_DEVICE_ID), accounts.getPassword(account)).contains("PHPSESSID"));
        // The token kept under type "password" works as a PHPSESSID on the stub.
        String token = accounts.peekAuthToken(account, "password");
        assertTrue(get("api/get-user-info?PHPSESSID=" + token).contains(EMAIL));
        // No token kept: the authenticator logs the device in again.
        accounts.invalidateAuthToken(account.type, token);
        // With no cached token, a new session must be obtained; it differs from the invalidated
        // one and still works.
        String fresh = accounts.blockingGetAuthToken(account, "password", false);
        assertNotEquals(token, fresh);
        assertTrue(get("api/get-user-info?PHPSESSID=" + fresh).contains(EMAIL));
    }

    @Test
    public void job10_anExpiredSessionLogsInAgainAndTheCallGoesThrough() {
        host.signIn();
        String token = accounts.peekAuthToken(account(), "password");
        // Expired sessions make the stored token fail, so the call below must log in again inside
        // ApiCalls and then succeed.
        host.stub.expireSessions();
        ApiCalls api = ReflectionHelpers.getField(new LoginRepository(app), "mApi");
        assertTrue(api.getUserInfoObject().toBlocking().first().getUser().toString().contains(EMAIL));
        // The stored token changes, so the renewed session was written back to the account.
        assertNotEquals(token, accounts.peekAuthToken(account(), "password"));
    }

    @Test
    public void job11_pairingChecksFieldsRefusesAWrongPasswordAndAsksBeforeUnpairingAtTheLimit() throws IOException {
        // An empty form fails on the password first. Once a password is typed, the missing email
        // is reported.
        host.launch().pointAtStandIn().tap("email_sign_in_button");
        assertEquals(app.getString(R.string.error_invalid_password), fieldError("password"));
        host.type("password", PASSWORD).tap("email_sign_in_button");
        assertEquals(app.getString(R.string.error_field_required), fieldError("email"));
        host.type("email", EMAIL).type("password", "wrong").tap("email_sign_in_button");
        assertEquals(app.getString(R.string.error_bad_login), ShadowToast.getTextOfLatestToast());
        // The keyboard's action key in the password field signs in as the button does.
        int toasts = ShadowToast.shownToastCount();
        // Pressing the keyboard action key produces one more toast, showing it submitted the wrong
        // password again.
        host.enter("password");
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // Three extra pairings from other clients bring the account to its device limit, so the
        // app's own sign-in must ask before unpairing.
        String first = get("api/create-pairing?type=androidtv&serial=tv-1&username=" + EMAIL + "&password=" + PASSWORD);
        get("api/create-pairing?type=androidtv&serial=tv-2&username=" + EMAIL + "&password=" + PASSWORD);
        get("api/create-pairing?type=androidtv&serial=tv-3&username=" + EMAIL + "&password=" + PASSWORD);
        host.type("password", PASSWORD).tap("email_sign_in_button");
        assertNotNull(host.find(app.getString(R.string.confirm_removing_device_title)));
        // No account exists while the confirmation is open; it is added only after OK.
        assertNull(account());
        host.tap("OK");
        assertTrue(host.describe(), host.top() instanceof MainActivity);
        assertEquals(EMAIL, account().name);
        // The stand-in made room by unpairing the oldest device.
        String deviceId = first.replaceAll(".*\"deviceId\":\"(\\w+)\".*", "$1");
        String password = first.replaceAll(".*\"password\":\"(\\w+)\".*", "$1");
        assertTrue(deviceLogin(deviceId, password).contains("bad login"));
    }

    @Test
    public void job12_anOAuthIdentityNotYetLinkedIsLinkedToTheAccountAndPairs() throws Exception {
        host.launch().pointAtStandIn();
        LoginFragment fragment = null;
        // If several LoginFragments were present, the last match would win.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) fragment = (LoginFragment) f;
        }
        // What Google Sign-In hands the login screen (its service can't be reached here).
        OAuthCredentials google = new OAuthCredentials(OAuthService.GOOGLE, "g-42", "google-token", "Test User", EMAIL, null);
        // handleOAuthResponse is private, so reflection calls it with a successful response and
        // bypasses the provider's UI.
        Method handle = LoginFragment.class.getDeclaredMethod("handleOAuthResponse", OAuthAuthenticationResponse.class);
        handle.setAccessible(true);
        handle.invoke(fragment, new OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.SUCCESS, google));
        host.settle();
        // The stand-in knows no such identity: the linking screen asks for the account's password.
        assertTrue(host.describe(), host.top() instanceof OAuthLinkingActivity);
        assertEquals(EMAIL, ((EditText) host.find("email")).getText().toString());
        host.type("password", PASSWORD).tap("email_sign_in_button");
        assertTrue(host.describe(), host.top() instanceof MainActivity);
        assertEquals(EMAIL, account().name);
        // After linking, the stub pairs on the remote user id g-42 without the password, so the
        // identity is now linked.
        assertTrue(get("api/create-pairing?type=androidportable&serial=x&accessService=google&userRemoteId=g-42&accessToken=t").contains("deviceId"));
    }

    @Test
    public void job13_loginScreenLinksOpenTheBrowser() {
        host.launch().tap("forgotten_password").tap("more_info");
        // leftTheApp records intents that left the app: two VIEW intents, in tap order, one per
        // link.
        assertEquals(2, host.leftTheApp.size());
        assertEquals(Intent.ACTION_VIEW, host.leftTheApp.get(0).getAction());
        assertEquals(app.getString(R.string.forgotten_password_url), host.leftTheApp.get(0).getDataString());
        assertEquals(app.getString(R.string.service_info_url), host.leftTheApp.get(1).getDataString());
        // Without a browser the app says so.
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
        host.tap("forgotten_password");
        assertEquals(2, host.leftTheApp.size());
        assertEquals(app.getString(R.string.error_opening_web_browser), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job14_holdingSignInSwitchesTheApiUrl() throws IOException {
        // A long hold on the sign-in button opens ApiUrlActivity instead of signing in.
        host.launch().hold("email_sign_in_button", 2);
        assertTrue(host.top() instanceof ApiUrlActivity);
        host.type("api_url_text_view", "").tap("api_save_button");
        assertEquals(app.getString(R.string.enter_url), fieldError("api_url_text_view"));
        ApplicationComponent before = app.getComponent();
        host.type("api_url_text_view", host.stub.url()).tap("api_save_button");
        // Saving a reachable URL rebuilds the component graph and returns to the login screen.
        assertNotSame(before, app.getComponent());
        assertEquals(host.stub.url(), app.mAppPreferences.getApiUrl());
        assertTrue(host.top() instanceof LoginActivity);

        // A server that doesn't answer is saved only when the user insists.
        String silent;
        // Binding port 0 takes a free port, which closes again when the try block ends. The URL
        // built with that port therefore points at nothing that answers.
        try (ServerSocket socket = new ServerSocket(0)) {
            silent = host.stub.url().replace(":" + host.stub.port(), ":" + socket.getLocalPort());
        }
        host.start(new Intent(app, ApiUrlActivity.class), host.top());
        host.settle();
        host.type("api_url_text_view", silent).tap("api_save_button");
        // The first save keeps the old URL; only the confirmation's positive button stores the
        // unanswering one.
        assertEquals(host.stub.url(), app.mAppPreferences.getApiUrl());
        host.tap("positive");
        assertEquals(silent, app.mAppPreferences.getApiUrl());

        // Leaving the screen while the server is checked cancels the check, and nothing is saved.
        host.stub.delay("/api/keepalive", 5000);
        host.start(new Intent(app, ApiUrlActivity.class), host.top());
        host.settle();
        host.type("api_url_text_view", host.stub.url());
        // Clicks without waiting, so the delayed check is still running when the app goes home.
        host.find("api_save_button").performClick();
        host.home().returnToApp();
        assertEquals(silent, app.mAppPreferences.getApiUrl());
        assertNull(host.top().getFragmentManager().findFragmentByTag(ApiDialogFragment.TAG));

        host.start(new Intent(app, ApiUrlActivity.class), host.top());
        host.settle();
        host.tap("api_default_button");
        // The default button removes the API_URL preference rather than storing a value.
        assertNull(prefs().getString("API_URL", null));
    }

    @Test
    public void job45_signOutUnpairsRemovesTheAccountAndReturnsToTheLoginPath() throws IOException {
        host.signIn();
        Account account = account();
        String deviceId = accounts.getUserData(account, Constants.ARG_DEVICE_ID);
        String password = accounts.getPassword(account);
        // Logout must remove the account, return to login and unpair on the server, after which
        // the old credentials get "bad login".
        host.menu("action_logout");
        assertNull(account());
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(deviceLogin(deviceId, password).contains("bad login"));
    }
}
