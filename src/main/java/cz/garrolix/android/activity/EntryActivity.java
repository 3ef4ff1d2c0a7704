/*
 * Acts as the launch screen: it waits for a network connection, gets an auth token for the stored
 * account through the platform AccountManager, confirms the session with a keep-alive call, and
 * then either probes video codec support or opens MainActivity. When the codec is probed, the
 * result is saved and the app restarts. onResume and network-change bus events both run refresh,
 * which swaps a progress bar for a connect-to-internet view and starts login when connected. Login
 * runs tryLogIn, then onAuthTokenRetrieved, then onTokenAcquired. The mLoggingIn flag stops a
 * second first-attempt login from starting while one is pending. Codec probes run only while the
 * stored preference for that format is still unknown.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.core.account.AccountInfo;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.account.AccountRetriever;
import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.formatsupport.H264FormatSupport;
import cz.garrolix.android.formatsupport.H265FormatSupport;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.PlayerBuildConfigUtil;
import cz.garrolix.android.util.SimpleAlertDialog;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class EntryActivity extends AppCompatActivity {

    @Inject ApiCalls mApi;
    @Inject AccountManager mAccountManager;
    @Inject AccountInfo mAccountInfo;
    @Inject AccountPreferences mAccountPreferences;
    @Inject AppVersionUtil mAppVersionUtil;
    @Inject AccountManagerUtil mAccountManagerUtil;
    @Inject AccountRetriever mAccountRetriever;
    @Inject MainThreadBus mBus;
    @Inject NetInfo mNetInfo;
    /**
     * Account type passed to getAuthTokenByFeatures, so it selects which accounts the
     * AccountManager considers.
     */
    @Inject @Named("accountType") String mAccountType;
    @Inject AppPreferences mAppPreferences;
    @Inject FormatSupport mFormatSupport;
    @Inject PlayerBuildConfigUtil mPlayerBuildConfigUtil;
    @Inject RestartWrapper mRestartWrapper;
    /**
     * Set while a token request is in flight and guarded by synchronized(this). The AccountManager
     * callback clears it in the finally block of onAuthTokenRetrieved.
     */
    private boolean mLoggingIn = false;
    /**
     * Holds the keep-alive subscription so onDestroy and onSaveInstanceState can cancel it with
     * clear().
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * True between onResume and onPause. onAuthTokenRetrieved drops the token result while it is
     * false, so a login that completes in the background does nothing.
     */
    private boolean mIsResumed = false;

    /**
     * Fragment tag used to find and remove the H264 notice in onSaveInstanceState.
     */
    private final static String H264_SUPPORT_INFO_DIALOG_TAG = "h264_format_support_info";
    private final static String H265_SUPPORT_INFO_DIALOG_TAG = "h265_format_support_info";

    /**
     * Bound by ButterKnife.bind in onCreate. updateScreen always shows exactly one of these two
     * views.
     */
    @BindView(R.id.entry_progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.connect_to_internet_view) View mConnectToInternetView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        Timber.d("onCreate");

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_entry);
        ButterKnife.bind(this);

        ComponentUtil.getActivitySubcomponent(this).inject(this);
    }

    /**
     * Reads connectivity and swaps the views to match. Only when connected does it start a
     * first-attempt login, which tryLogIn ignores if one is already running.
     */
    private void refresh() {
        boolean connected = mNetInfo.isConnected();
        Timber.d("connected: " + connected);
        updateScreen(connected);
        if (connected) {
            tryLogIn(true);
        }
    }

    @Override
    protected void onResume() {
        Timber.d("onResume");
        super.onResume();

        refresh();

        // Registered only while resumed, so onNetworkChange is delivered only between onResume and
        // onPause.
        mBus.register(this);

        mIsResumed = true;
    }

    @Override
    protected void onPause() {
        Timber.d("onPause");

        mBus.unregister(this);

        mIsResumed = false;

        super.onPause();
    }

    /**
     * True shows the progress bar and hides the offline view; false does the reverse.
     */
    private void updateScreen(boolean connectionAvailable) {

        Timber.d("updateScreen - connectionAvailable: " + connectionAvailable);

        mProgressBar.setVisibility(connectionAvailable ? View.VISIBLE : View.GONE);
        mConnectToInternetView.setVisibility(connectionAvailable ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        Timber.d("onNetworkChange");
        refresh();
    }

    /**
     * Fires up a login request using stored credentials.
     */
    private void tryLogIn(boolean retryOnError) {

        Timber.d("tryLogIn - firstRun: " + retryOnError);

        // retryOnError true marks a first attempt, which is skipped while another login is in
        // flight; the false retry from onAuthTokenRetrieved always proceeds. Example: two network
        // events in a row call tryLogIn(true) twice, and the second sees mLoggingIn true and
        // returns.
        synchronized (this) {
            if(mLoggingIn && retryOnError) {
                return;
            }
            mLoggingIn = true;
        }

        // move a user stored by the old preferences into the account manager
        if (!mAccountManagerUtil.accountExists() && mAccountPreferences.hasOldUser()) {
            // Runs only when the AccountManager holds no account, so an old stored user is moved
            // once and then removed from preferences.
            mAccountManagerUtil.addAccount(mAccountPreferences.getOldUserName(), mAccountPreferences.getOldGeneratedPassword(), mAccountPreferences.getOldDeviceId());
            mAccountPreferences.removeOldUser();
        }

        Timber.d("executing getAuthTokenByFeatures()");

        // Requests a token of type "password" for mAccountType. Passing this activity lets the
        // AccountManager show its own account screens when needed, and the callback receives the
        // future.
        mAccountManager.getAuthTokenByFeatures(mAccountType, "password", null, this, null, null, future -> onAuthTokenRetrieved(retryOnError, future), null);
    }

    private void onAuthTokenRetrieved(boolean retryOnError, AccountManagerFuture<Bundle> future) {

        Timber.d("onAuthTokenRetrieved");

        try {
            // getResult throws on cancellation, authenticator failure or I/O error, and the catch
            // below finishes the activity in those cases.
            Bundle result = future.getResult();

            // A paused activity ignores the result. mLoggingIn is still cleared in finally, so the
            // next onResume can log in again.
            if(!mIsResumed) {
                return;
            }

            // An empty token on a first attempt leads to one retry with retryOnError false. An
            // empty token on that retry goes to resetAccounts.
            if (TextUtils.isEmpty(result.getString(AccountManager.KEY_AUTHTOKEN))) {
                Timber.d("getAuthTokenByFeatures: no token available");
                if(retryOnError) {
                    tryLogIn(false);
                } else {
                    resetAccounts();
                }
            } else {
                Timber.d("getAuthTokenByFeatures: token acquired");
                onTokenAcquired(result);
            }
        } catch (Exception e) {
            Timber.e(e, "onAuthTokenException");
            // Any failure closes the entry screen instead of retrying.
            finish();
        } finally {
            // Cleared on every path, including the early return when paused.
            synchronized (this) {
                mLoggingIn = false;
            }
        }
    }

    /**
     * Removes every account and then requests a token again as a first attempt.
     */
    private void resetAccounts() {
        Timber.d("resetAccounts");

        mAccountManagerUtil.removeAllAccounts();
        tryLogIn(true);
    }

    private void onTokenAcquired(Bundle keepAliveResult) {

        // Resolves the account from the token result and stores it as the current user on the Data
        // singleton before the keep-alive call.
        mAccountInfo.setAccount(mAccountRetriever.getAccount(keepAliveResult));

        Data.getInstance().setUser(mAccountInfo.toUser());

        // keepAliveWithRetry confirms the session, and Util.applySchedulers sets the threads it
        // runs on. The subscription is kept so the lifecycle methods can cancel it.
        Subscription subscription = mApi.keepAliveWithRetry()
                .compose(Util.applySchedulers())
                .subscribe(response -> {

                    Timber.d("Logged in");

                    boolean h265Enabled = false;
                    // null means this format was never probed; otherwise the value is the stored
                    // outcome.
                    Boolean h265Supported = mAppPreferences.isFormatSupported(getH265Id());

                    // Unknown H265 support is probed now. If it is supported, checkH265 has
                    // already restarted the app, so nothing more runs here. If it is not,
                    // h265Enabled stays false and the H264 branch below decides.
                    if(h265Supported == null) {
                        if(checkH265()) {
                            return;
                        }
                    } else {
                        h265Enabled = h265Supported;
                    }

                    // H265 not enabled: check H264 support unless the build is ExoPlayer only
                    if(!mPlayerBuildConfigUtil.isExoPlayerOnly() && mAppPreferences.isFormatSupported(getH264Id()) == null && !h265Enabled) {
                        checkH264AndDisplayInfo();
                    } else {
                        goToMainActivity();
                    }

                }, ex -> {
                    Timber.w(ex, "Not logged in");
                    // A failed keep-alive is handled like an invalid account: all accounts are
                    // dropped and login starts again.
                    resetAccounts();
                });

        mSubscriptions.add(subscription);
    }

    @NonNull
    private String getH264Id() {
        // Preference key for the H264 check, built from the required profile's toString.
        // onTokenAcquired reads it and checkH264AndDisplayInfo writes it.
        return "H264_" + BuildConfig.H264_REQUIRED_PROFILE.toString() + "_2048";
    }

    private void checkH264AndDisplayInfo() {

        H264FormatSupport.Profile requiredProfile = BuildConfig.H264_REQUIRED_PROFILE;
        // Probes the required profile at H264_LEVEL_4, and the result picks the player type.
        boolean isSupported = mFormatSupport.isH264Supported(requiredProfile, H264FormatSupport.H264_LEVEL_4);

        SimpleAlertDialog alertDialog = new SimpleAlertDialog();

        if(isSupported) {

            Timber.d("Required video format with ID: \n" + getH264Id() + "\n is supported.");
            // Supported: the EXO player type and the stored result take effect at once, then the
            // app restarts with no dialog.
            mAppPreferences.setPlayerType(PlayerType.EXO);
            mAppPreferences.setFormatSupported(getH264Id(), isSupported, true);
            mRestartWrapper.restart();

        } else {

            Timber.d("Required video format with ID: \n" + getH264Id() + "\n is not supported.");
            alertDialog.setUp(null, getString(R.string.video_format_not_supported));
            // Unsupported: IJK is chosen at once, but the result is saved and the app restarted
            // only when the non-cancelable dialog is dismissed.
            mAppPreferences.setPlayerType(PlayerType.IJK);
            alertDialog.setCancelable(false);
            alertDialog.show(getSupportFragmentManager(), H264_SUPPORT_INFO_DIALOG_TAG);

            alertDialog.setOnDismissListener(() -> {
                mAppPreferences.setFormatSupported(getH264Id(), isSupported, true);
                mRestartWrapper.restart();
            });
        }
    }

    @NonNull
    private String getH265Id() {
        // Preference key for the H265 check, in the same form as getH264Id but with the H265
        // profile.
        return "H265_" + BuildConfig.H265_REQUIRED_PROFILE.toString() + "_4096";
    }

    /**
     * @return true if H265 is supported otherwise false and it will continue as usually (H264)
     */
    private boolean checkH265() {

        // Probes the required H265 profile at HEVC_MAIN_TIER_LEVEL_41 and stores the outcome
        // either way, so the probe does not repeat while that key holds a value.
        boolean isSupported = mFormatSupport.isH265Supported(BuildConfig.H265_REQUIRED_PROFILE, H265FormatSupport.HEVC_MAIN_TIER_LEVEL_41);
        Timber.d("Required video format with ID: \n" + getH265Id() + "\n is supported: " + isSupported);

        mAppPreferences.setFormatSupported(getH265Id(), isSupported, true);

        if(!isSupported) {
            return false;
        }

        // enable H265 and restart
        enableH265AndRestart();
        return true;
    }

    /**
     * Selects the EXO player type, turns H265 on and restarts; callers do no more work afterwards.
     */
    private void enableH265AndRestart() {
        mAppPreferences.setPlayerType(PlayerType.EXO);
        mAppPreferences.setH265Enabled(true);
        mRestartWrapper.restart();
    }

    /**
     * Shows a non-cancelable H265 notice and calls enableH265AndRestart when it is dismissed.
     */
    private void displayH265InfoDialog() {
        SimpleAlertDialog alertDialog = new SimpleAlertDialog();
        alertDialog.setUp(null, getString(R.string.h265_supported_enabled));
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), H265_SUPPORT_INFO_DIALOG_TAG);

        alertDialog.setOnDismissListener(this::enableH265AndRestart);
    }

    private Intent getMainActivityIntent() {
        // Fire up the main activity if login was successful
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Process a VIEW intent carrying a share link
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        String shareId = null;
        Boolean shareTypeLive = null;

        // the last path segment is the share id, an 'l' segment before it marks a live share
        if (Intent.ACTION_VIEW.equals(action) && data!=null){
            // Example: data ending in "/l/abc" gives shareId "abc" and shareTypeLive true, since
            // the character before the last slash is 'l'. Data ending in "/v/abc" gives false.
            int pos = data.lastIndexOf("/");
            if (pos > -1) {
                shareId = data.substring(pos + 1);
                shareTypeLive = data.charAt(pos - 1) == 'l';
            }
        }

        // Extras are added only for a VIEW intent whose data contains a slash; otherwise
        // MainActivity starts without them.
        if (shareTypeLive!=null && shareId!=null){
            mainIntent.putExtra("SHARE_ID", shareId);
            mainIntent.putExtra("SHARE_TYPE", shareTypeLive);
        }
        return mainIntent;
    }

    private void goToMainActivity() {
        Timber.d("opening MainActivity");
        startActivity(getMainActivityIntent());
        // The fade is set after startActivity and again after finish, so both the opening and the
        // closing use it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        // Cancels the keep-alive subscription so its callbacks don't run on a destroyed activity.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Removes the H264 notice so it is not restored from the saved state.
        Fragment alertDialog = fragmentManager.findFragmentByTag(H264_SUPPORT_INFO_DIALOG_TAG);
        if (alertDialog != null) {
            fragmentManager.beginTransaction().remove(alertDialog).commit();
        }

        // Also cancels a pending keep-alive here, so a result arriving after the state is saved
        // cannot restart the app or open an activity.
        mSubscriptions.clear();

        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.retry_connection)
    public void onRetryConnectionClicked() {
        // Lets the user re-check connectivity from the offline view.
        refresh();
    }
}
