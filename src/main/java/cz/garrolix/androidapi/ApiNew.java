/*
 * Base of the singleton API client. It holds the OkHttp client, the server base URL, device and
 * stream settings, and the session token obtained through Android's AccountManager. init() must
 * run before any request is built, because generateRequest refuses to work until it has; init
 * normalises the base URL and creates the call mapper and request builder factory. Requests are
 * built from the base URL plus an api/ or vod-api/ prefix, and addSessionId appends the cached
 * token as a PHPSESSID query parameter, fetching the token first when none is cached.
 * invalidateToken clears the token so the next request fetches a fresh one.
 */
package cz.garrolix.androidapi;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cz.garrolix.androidapi.callrunner.ApiCallMapper;
import cz.garrolix.androidapi.exception.UserAccountException;
import cz.garrolix.androidapi.util.MiscUtils;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

public abstract class ApiNew {

    /**
     * Token type passed to every AccountManager token call here: fetching, peeking and,
     * indirectly, invalidating.
     */
    public static final String AUTH_TOKEN_TYPE = "password";
    public static final String DEFAULT_UNIT = "default";
    public static final String API_SUFFIX = "api/";
    private static final String VOD_API_SUFFIX = "vod-api/";
    public static final String SHARED_PREFERENCES_LOGIN_ATTEMPTS = "cz.garrolix.LOGIN_ATTEMPTS";
    public static final String BOX_TYPE_1 = "androidtv";
    public static final String BOX_TYPE_2 = "androidbox2";
    public static final String PLATFORM_MOBILE = "androidportable";
    public static final String FORMAT_HLS = "m3u8";
    public static final String FORMAT_PROGRESSIVE = "vlc";

    private static final String DEFAULT_URL = "http://tvservice.example/";
    private static final String TAG = ApiNew.class.getSimpleName();
    /**
     * Created on the first getInstance() call and reused afterwards. Its type is the ApiCalls
     * subclass, so all static access goes through that subclass.
     */
    private static ApiCalls sInstance;

    protected ApiRequestBuilderFactory mRequestFactory;

    protected OkHttpClient mClient;
    protected String mAccountType;
    private AccountManager mAccountManager;
    protected String mUnit;
    protected String mAuthToken;
    protected String mStreamTypeLinear;
    protected String mStreamTypeNonLinear;
    protected String mStreamTypeStartOver;
    protected ApiCallMapper mApiCallMapper;
    protected String mDeviceType;
    protected Context mAppContext;
    protected String mBaseUrl;
    private boolean mIsInitialized;

    /**
     * Only read and written through its getter and setter; nothing in this class changes it.
     */
    private int mDeviceLoginAttemps = 0;

    public static ApiCalls getInstance() {
        if (sInstance == null) {
            sInstance = new ApiCalls();
        }
        return sInstance;
    }

    /**
     * Setting the default URL here makes getBaseUrl return a usable value even before init() runs.
     */
    protected ApiNew() {
        // DO NOT put anything here (except for field init). Do not trigger other subclass code except for field init,
        // will cause NPE since object fields are not yet initialized.
        this.mBaseUrl = DEFAULT_URL;
    }

    public void init(OkHttpClient client, String baseUrl, String deviceType, String accountType,
                     String unit, String streamTypeLinear, String streamTypeNonLinear,
                     String streamTypeStartOver, Context context, boolean trustAllCertificates) {
        Timber.d("api initialization");
        Timber.d("api device type = " + deviceType);

        mIsInitialized = true;
        mBaseUrl = TextUtils.isEmpty(baseUrl) ? DEFAULT_URL : assureEndSlash(baseUrl);
        Timber.d("mBaseUrl = " + mBaseUrl);

        mDeviceType = deviceType;
        mAccountType = accountType;
        mUnit = unit;
        mStreamTypeLinear = streamTypeLinear;
        mStreamTypeNonLinear = streamTypeNonLinear;
        mStreamTypeStartOver = streamTypeStartOver;
        mClient = client;
        // The mapper is handed mClient here, before the certificate step below may replace mClient
        // with a rebuilt client.
        mApiCallMapper = new ApiCallMapper(mClient);
        mRequestFactory = new ApiRequestBuilderFactory(this);
        mAppContext = context.getApplicationContext();
        mAccountManager = AccountManager.get(mAppContext);

        // If this step fails, the failure is only printed. init still completes and keeps the
        // client as it was passed in.
        if (trustAllCertificates) {
            try {
                disableCertificateCheck();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends a slash only when one is missing, so "a/" stays "a/" and "a" becomes "a/".
     */
    private String assureEndSlash(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /**
     * Rebuilds mClient with an SSL socket factory built on the platform's default trust manager.
     * If it is called before init(), mClient is null, and the resulting exception is wrapped as an
     * IOException like any other failure.
     */
    public void disableCertificateCheck() throws IOException {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used; OkHttp needs that exact type alongside the
            // socket factory.
            for (TrustManager tm : trustManagers) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            // newBuilder() keeps the rest of the existing client's configuration and changes only
            // the SSL setup.
            mClient = mClient.newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
        } catch (Exception e) {
            Timber.e(e, "Failed to disable certificate check");
            throw new IOException("Failed to disable certificate check", e);
        }
    }

    /**
     * Returns the request unchanged when no account of mAccountType exists. Any exception from
     * fetching the token propagates to the caller.
     */
    protected Request addSessionId(Request request) throws Exception {
        if (getAccount() != null) {
            if (mAuthToken == null) {
                updateAuthToken();
            }
            String origUrl = request.url().toString();
            String url = origUrl + ((mAuthToken != null) ? (((request.toString().contains("?"))
                    ? "&" : "?") + "PHPSESSID=" + MiscUtils.urlEncode(mAuthToken)) : "");
            return request.newBuilder().url(url).build();
        }
        return request;
    }

    /**
     * Unlike addSessionId, this swallows fetch errors, logs them and returns null when no token
     * could be obtained.
     */
    public String getAuthToken() {
        if (mAuthToken == null) {
            try {
                updateAuthToken();
            } catch (Exception e) {
                Log.e(TAG, "Couldn't get token", e);
            }
        }
        return mAuthToken;
    }

    /**
     * Throws IllegalStateException until init() has run, so no request can go out with an unset
     * client or URL.
     */
    protected Request generateRequest(String path) {
        Timber.d("Request = " + path);
        if (!mIsInitialized) throw new IllegalStateException("Api initialization has not occurred");
        return new Request.Builder().url(path).build();
    }

    protected Request generateApiRequest(String path) {
        return generateRequest(mBaseUrl + API_SUFFIX + path);
    }

    protected Request generateVodApiRequest(String path) {
        return generateRequest(mBaseUrl + VOD_API_SUFFIX + path);
    }

    /**
     * Blocks while AccountManager obtains the token, so it must not be called on the main thread.
     */
    public void updateAuthToken() throws Exception {
        Timber.d("updateAuthToken()");
        Account account = getAccount();
        // Passing false means the user is not shown a notification when authentication is
        // required.
        String token = mAccountManager.blockingGetAuthToken(account, AUTH_TOKEN_TYPE, false);
        // The account authenticator signals failure with an "error:" prefix. Six characters are
        // stripped, so "error:locked" becomes UserAccountException("locked"), and the cached field
        // is cleared first.
        if (token.startsWith("error:")) {
            Timber.d("error = " + token);
            mAuthToken = null;
            throw new UserAccountException(token.substring(6));
        } else {
            Timber.d("setting new token");
            mAuthToken = token;
        }
        Timber.d("New auth token obtained.");
    }

    /**
     * Checks only AccountManager's cached token for the first account, not mAuthToken, and never
     * triggers a fetch.
     */
    public boolean isTokenValid() {
        Account account = getAccount();
        return account != null && mAccountManager.peekAuthToken(account, AUTH_TOKEN_TYPE) != null;
    }

    /**
     * When several accounts of the type exist, the first one returned is used; with none, the
     * result is null.
     */
    private Account getAccount() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        return (accounts.length > 0) ? accounts[0] : null;
    }

    /**
     * Clears both AccountManager's cache and the field, so the next addSessionId or getAuthToken
     * performs a fresh fetch.
     */
    public void invalidateToken() {
        mAccountManager.invalidateAuthToken(mAccountType, mAuthToken);
        mAuthToken = null;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context appContext) {
        this.mAppContext = appContext;
    }

    public int getDeviceLoginAttemps() {
        return mDeviceLoginAttemps;
    }

    public void setDeviceLoginAttemps(int deviceLoginAttemps) {
        this.mDeviceLoginAttemps = deviceLoginAttemps;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    /**
     * Applies the same normalisation as init(): empty input falls back to the default, and a
     * trailing slash is ensured.
     */
    public void setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            this.mBaseUrl = DEFAULT_URL;
        } else {
            this.mBaseUrl = assureEndSlash(baseUrl);
        }
    }

    public String getDeviceType() {
        return mDeviceType;
    }
}
