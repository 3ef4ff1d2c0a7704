/*
 * Hosts the app's main screen. After injection, it binds view-model LiveData to the toolbar, the
 * drawers, the disconnected overlay and the fullscreen and PiP flags. It then logs in by syncing
 * time, loading user info, playlists and PVR data, and fetching the EPG. While resumed it is
 * registered on the event bus, and its handlers turn events into screen-manager pushes, playback
 * requests, toasts and dialogs. A latch, released once the playlist reaches the UI, holds back
 * restoring a cast session's media until channels exist. Rx work goes into one composite
 * subscription that onDestroy clears, and login state is kept in the application's SessionData.
 */
package cz.garrolix.android.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.squareup.otto.Subscribe;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.R;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.CollectorInfo;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.collector.util.RootUtil;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.containers.TimeShiftContainer;
import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.core.entity.User;
import cz.garrolix.android.core.event.ChangeFromChromecastPlayerEvent;
import cz.garrolix.android.core.event.ChangeToChromecastPlayerEvent;
import cz.garrolix.android.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.core.event.DebugModeEnabledEvent;
import cz.garrolix.android.core.event.EpgParsedEvent;
import cz.garrolix.android.core.event.HomeButtonEvent;
import cz.garrolix.android.core.event.LockScreenEvent;
import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.event.NotLoggedEvent;
import cz.garrolix.android.core.event.OpenWebPageEvent;
import cz.garrolix.android.core.event.PauseVideoOnMobileDataActiveEvent;
import cz.garrolix.android.core.event.PinLockEvent;
import cz.garrolix.android.core.event.PlayLiveVideoEvent;
import cz.garrolix.android.core.event.PlayPVREvent;
import cz.garrolix.android.core.event.PlayTimeShiftEvent;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.PlaybackCompletedEvent;
import cz.garrolix.android.core.event.PlaybackEvent;
import cz.garrolix.android.core.event.PlaylistParsedEvent;
import cz.garrolix.android.core.event.PlaylistPropagatedToUiEvent;
import cz.garrolix.android.core.event.RecordMsgEvent;
import cz.garrolix.android.core.event.RecordTimeShiftMsgEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.event.ShowMessageEvent;
import cz.garrolix.android.core.event.ShowMobileDataDialogEvent;
import cz.garrolix.android.core.event.ShowPinDialogEvent;
import cz.garrolix.android.core.event.TimeShiftMsgEvent;
import cz.garrolix.android.core.event.UserInfoLoadedEvent;
import cz.garrolix.android.core.event.UserLogoutEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.core.util.drm.DrmUtil;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.dependencies.MainActivityViewModelProvider;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.entity.VisibilityController;
import cz.garrolix.android.event.ContinueFromCompletedOrderEvent;
import cz.garrolix.android.event.FullscreenModeAllowedEvent;
import cz.garrolix.android.event.FullscreenModeChangedEvent;
import cz.garrolix.android.event.GoBackEvent;
import cz.garrolix.android.event.LeftDrawerOpenableChangedEvent;
import cz.garrolix.android.event.OrderStatusChangedEvent;
import cz.garrolix.android.event.RightDrawerOpenableChangedEvent;
import cz.garrolix.android.event.ToolbarIconsChangedEvent;
import cz.garrolix.android.event.ToolbarTitleChangedEvent;
import cz.garrolix.android.event.ToolbarVisibilityChangedEvent;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.ShareDialogFragment;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.Screen;
import cz.garrolix.android.screenmanager.ScreenType;
import cz.garrolix.android.screenmanager.screens.EpgScreen;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreen;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreen;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.screens.home.HomeContentFragment;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.ui.FrameLockLayout;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.PlaybackUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.android.vod.event.PlayVodEvent;
import cz.garrolix.android.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.vod.event.VodEntryBuyButtonClickedEvent;
import cz.garrolix.android.vod.event.VodEntryClickedEvent;
import cz.garrolix.android.vod.event.VodSearchEvent;
import cz.garrolix.android.vod.event.VodShoppingItemChannelClickedEvent;
import cz.garrolix.android.vod.event.VodShoppingItemClickedEvent;
import cz.garrolix.android.vod.event.VodShoppingItemVodEntryClickedEvent;
import cz.garrolix.android.vod.repository.VodRepository;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Collector;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.response.UserInfoResponse;

import eu.moderntv.androidmvp.PresenterRetainer;
import eu.moderntv.androidmvp.PresenterRetainerActivity;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements PresenterRetainerActivity {
	public static final String TAG = "MainActivity";
	/**
	 * Returned from onRetainCustomNonConfigurationInstance, so the platform keeps this object
	 * across a configuration change. It is also returned from getPresenterRetainer for whoever
	 * asks for it.
	 */
	private PresenterRetainer mPresenterRetainer = new PresenterRetainer();
	/**
	 * True when the orientation preference forces landscape or portrait, or after
	 * lockScreenOrientation has pinned the current rotation. lockScreenOrientation returns early
	 * while this is true, so a forced preference is never overridden by the screen lock.
	 */
	private boolean mScreenOrientationLocked = false;
	/**
	 * Mirrors the last LockScreenEvent. While true, back presses go to the main frame, and the
	 * volume and menu keys are consumed.
	 */
	private boolean mScreenLocked = false;

	/**
	 * True only between onResume and onPause. Login callbacks check it so that user info is pushed
	 * into fragments, and error toasts or dialogs are shown, only while the activity is in the
	 * foreground.
	 */
	private boolean mIsResumed = false;

	/**
	 * Set by onPlaylistPropagatedToUi. onStart re-propagates a cached, non-empty playlist while
	 * this is still false.
	 */
	private boolean mIsPlaylistPropagatedToUi = false;
	/**
	 * Created with a count of one in onCreate and counted down by onPlaylistPropagatedToUi. The
	 * cast-connected callback waits on it before rebuilding playback from the cast session.
	 */
	private CountDownLatch mPlaylistPropagatedLatch;
	/**
	 * True from a fresh onCreate until the first onStop. It makes that first onStart skip the
	 * keep-alive, login and playlist steps that onCreate has just started.
	 */
	private boolean mJustCreated = false;
	/**
	 * Snapshot of the debug-mode preference taken in onCreate. onResume compares it with the
	 * current preference and restarts the app when they differ.
	 */
	private boolean mDebugModeEnabled;

	/**
	 * Filled by the activity subcomponent in onCreate, so none of these fields may be used before
	 * that inject call. mApi is package-visible because UpdateEpgReceiver uses it.
	 */
	@Inject ApiCalls mApi;
	@Inject ApiWrapper mApiWrapper;
	@Inject VodRepository mVodRepository;
	@Inject CollectorApi mCollectorApi;

	@Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;
	@Inject MainActivityViewModelProvider mMainActivityViewModelProvider;
	@Inject MainActivityScreenManager mScreenManager;
	@Inject MainActivityMenuManager mMenuManager;
	@Inject SharedPreferences mSharedPreferences;
	@Inject AccountPreferences mAccountPreferences;
	@Inject AccountManagerUtil mAccountManagerUtil;
	@Inject DrmUtil mDrmUtil;
	@Inject Resources mResources;
	@Inject MessageHandler mMessageHandler;
	@Inject MainThreadBus mBus;
	@Inject PinLockUtil mPinLockUtil;
	@Inject AppPreferences mAppPreferences;
	@Inject CollectorPreferences mCollectorPreferences;
	@Inject WebPageOpenUiHelper mWebPageOpenUiHelper;
	@Inject NetInfo mNetInfo;
	@Inject ChromecastHandler mChromecastHandler;
	@Inject RestartWrapper mRestartWrapper;
	@Inject UiConstantsProvider mUiConstantsProvider;
	@Inject ToastFactory mToastFactory;
	@Inject HwResourcesInfoFormatter mHwResourcesInfoFormatter;
	@Inject DeviceTypeUtil mDeviceTypeUtil;
	@Inject CapabilitiesInfoUtil mCapabilitiesInfoUtil;
	@Inject StreamTypeInfo mStreamTypeInfo;
	@Inject ConfigUtil mConfigUtil;
	@Inject ColorProvider mColorProvider;
	@Inject CpuUsageTracker mCpuUsageTracker;
	@Inject HwInfo mHwInfo;
	@Inject DeviceReportSensor mDeviceReportSensor;
	@Inject Security mSecurity;
	@Inject @Named("mobileDataTimer") SimpleRepeatedTimer mMobileDataTimer;

	/**
	 * Each delayed or repeating job has its own ScheduledTask, so cancelling one leaves the others
	 * running. Every use goes through runDelayed, runDelayedRepeating or cancel.
	 */
	@Inject ScheduledTask mCloseVodCategoryDrawerTask;
	@Inject ScheduledTask mRefreshToolbarTitleTask;
	@Inject ScheduledTask mNetworkAvailabilityCheckTask;
	@Inject ScheduledTask mCloseDrawersTask;
	@Inject ScheduledTask mHwMonitorTask;
	@Inject ScheduledTask mMobileDataWarningTask;

	// screens Factories
	@Inject EpgScreenFactory mEpgScreenFactory;
	@Inject VideoScreenFactory mVideoScreenFactory;
	@Inject VodEntryScreenFactory mVodEntryScreenFactory;
	@Inject VodEntriesScreenFactory mVodEntriesScreenFactory;
	@Inject VodAllCategoriesScreenFactory mVodAllCategoriesScreenFactory;
	@Inject WebViewDialogScreenFactory mWebViewDialogScreenFactory;
	@Inject OrderStatusScreenFactory mOrderStatusScreenFactory;
	@Inject VodShoppingItemsScreenFactory mVodShoppingItemsScreenFactory;
	@Inject VodShoppingItemScreenFactory mVodShoppingItemScreenFactory;

	/**
	 * Bound by ButterKnife right after setContentView in onCreate. They stay null when onCreate
	 * takes the restart path.
	 */
	@BindView(R.id.main_frame) FrameLockLayout mMainFrame;
	@BindView(R.id.content_fragment_container) View mContainer;
	@BindView(R.id.main_toolbar) Toolbar mToolbar;
	@BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
	@BindView(R.id.disconnected_overlay) FrameLayout mDisconnectedOverlay;
	@BindView(R.id.resources_info_text) TextView mResourcesInfo;
	@BindView(R.id.right_drawer_programs_wrapper) FrameLayout mRightDrawerProgramsWrapper;
	@BindView(R.id.right_drawer_episodes_wrapper) FrameLayout mRightDrawerEpisodesWrapper;

	private ActionBarDrawerToggle mDrawerToggle;

	private MainActivityViewModel mViewModel;

	/**
	 * Bundle key under which onSaveInstanceState stores the loaded user info.
	 */
	private static final String USER_INFO_KEY = "user_info";

	/**
	 * Set when the user-info request inside attemptLogin succeeds. It is saved into the instance
	 * state only when it is non-null.
	 */
	private UserInfoResponse mUserInfo;


	/**
	 * Built from Package.toString(), which yields text beginning with "package " followed by the
	 * package name, with ".UPDATE_EPG" appended. Senders must use exactly this string, because
	 * UpdateEpgReceiver compares the action with equals.
	 */
	static final String UPDATE_EPG = MainActivity.class.getPackage() + ".UPDATE_EPG";
	private static final int VOD_CATEGORY_DRAWER_CLOSE_DELAY_MS = 300;
	/**
	 * Polling interval used while the network is down. Both the first delay and the repeat period
	 * are one second.
	 */
	private static final int NETWORK_AVAILABILITY_CHECK_PERIOD_MS = 1000;

	/**
	 * Collects every Rx subscription this activity starts, including those added by
	 * UpdateEpgReceiver. Clearing it in onDestroy unsubscribes them all, while leaving the
	 * composite usable.
	 */
	CompositeSubscription mSubscriptions = new CompositeSubscription();
	/**
	 * Registered in onStart and unregistered in onStop. Those two calls must stay paired, or the
	 * platform reports a leaked or unknown receiver.
	 */
	private BroadcastReceiver updateEpgReceiver = new UpdateEpgReceiver(this);
	/**
	 * Set when the playlist call fails with "not allowed" and the NotAllowedDialogFragment is
	 * shown instead of logging out at once. The next onResume posts UserLogoutEvent and skips the
	 * rest of its work.
	 */
	private boolean mLogoutOnResume = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Timber.d("onCreate");

		super.onCreate(savedInstanceState);

		// Injection must come first, because every later step reads injected fields.
		ComponentUtil.getActivitySubcomponent(this).inject(this);
		mDebugModeEnabled = mAppPreferences.isDebugModeEnabled();

		mViewModel = mMainActivityViewModelProvider.get(this);
		// Re-enables the mobile-data warning for each new activity. postValue applies the value on
		// a later main-loop pass, not immediately.
		mViewModel.getCanDisplayMobileDataWarningDialog().postValue(true);

		// LiveData delivers to these observers only once the activity is at least started, so the
		// views bound below exist by the time the lambdas run.
		observeData();

		// Must exist before setupChromecast installs the callback that awaits it.
		mPlaylistPropagatedLatch = new CountDownLatch(1);

		setupChromecast();

		// A saved state means the process or activity was recreated. The whole app restarts
		// through RestartWrapper, and the rest of onCreate, including layout inflation, is
		// skipped.
		if (savedInstanceState != null) {
			mRestartWrapper.restart();
			return;
		}

		mJustCreated = true;

		// Applied before setContentView so that the layout is inflated in the requested
		// orientation.
		setOrientation();

		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);
		mToolbar.setTitle(R.string.app_name);

		// While the video screen is on top, fullscreen is disallowed while a drawer is open and
		// allowed again once it closes. This keeps the system bars from hiding under an open
		// drawer.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open_desc, R.string.close_desc) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
					mBus.post(new FullscreenModeAllowedEvent(false));
				}
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
					mBus.post(new FullscreenModeAllowedEvent(true));
				}
			}
		};
		mDrawerLayout.addDrawerListener(mDrawerToggle);

		// Runs after the layout is bound, because the screen manager works on the views and
		// fragments that the layout holds.
		mScreenManager.initialize();

		if (savedInstanceState == null) {
			// savedInstanceState is always null here, since the non-null case returned above, so a
			// fresh creation always starts a login.
			attemptLogin();
		} else if (savedInstanceState.containsKey(USER_INFO_KEY)) {
			mUserInfo = savedInstanceState.getParcelable(USER_INFO_KEY);
			handleUserInfoLoaded(mUserInfo);
		}

		mConfigUtil.checkPreferences();

		// check if crash data logged and show the crash dialog
		if (mCollectorPreferences.isCrash()) {
			Timber.d("CrashDialogFragment");
			mCollectorPreferences.setCrash(false);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			new CrashDialogFragment(mCollectorPreferences).show(transaction, CrashDialogFragment.Companion.getTAG());
		}


	}

	/**
	 * Registers one observer per view-model LiveData. Each observer turns a value into toolbar,
	 * drawer, overlay or system-UI state. The fullscreen and PiP observers write further LiveData
	 * values rather than touching only views.
	 */
	private void observeData() {
		mViewModel.isLeftDrawerOpenable().observe(this, isOpenable -> {
			// LOCK_MODE_LOCKED_CLOSED both closes the start drawer and keeps the user from swiping
			// it open.
			final int lockModeId = isOpenable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
			mDrawerLayout.setDrawerLockMode(lockModeId, Gravity.START);
		});

		mViewModel.isRightDrawerOpenable().observe(this, isOpenable -> {
			final int lockModeId = isOpenable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
			mDrawerLayout.setDrawerLockMode(lockModeId, Gravity.END);
		});

		mViewModel.isToolbarDisplayed().observe(this, isDisplayed -> {
			mToolbar.setVisibility(isDisplayed ? View.VISIBLE : View.GONE);
        });

        mViewModel.getToolbarTitle().observe(this, toolbarTitle -> {
			// Any pending delayed refresh is dropped first, so only the latest title change can
			// schedule another one.
			mRefreshToolbarTitleTask.cancel();
			switch (toolbarTitle.getState()) {
				case REMOVE:
					mToolbar.setSubtitle(null);
					mToolbar.setTitle(null);
					break;
				case CHANGE:
					// Example: a screen with a subtitle gives way to one with only a title. The
					// change is applied now, and 100 ms later ToolbarTitleChangedEvent re-reads
					// the top screen's title and applies it again after the subtitle has gone.
					if (toolbarTitle.getSubtitle() == null && mToolbar.getSubtitle() != null) {
						mRefreshToolbarTitleTask.runDelayed(100, () -> mBus.post(new ToolbarTitleChangedEvent()));
					}
					mToolbar.setSubtitle(toolbarTitle.getSubtitle());
					mToolbar.setTitle(toolbarTitle.getTitle());
					break;
                }
        });

		mViewModel.getToolbarNavigationButtonIcon().observe(this, buttonIcon -> {
			// -1 marks "no icon". An enum value not listed in the switch leaves it unchanged, so
			// the navigation icon is removed.
			int iconId = -1;
			switch (buttonIcon) {
				case MENU: iconId = R.drawable.ic_menu_grey600_24dp; break;
				case BACK_ARROW: iconId = R.drawable.back_arrow; break;
				case CROSS: iconId = R.drawable.ic_action_cancel; break;
			}

			if (iconId == -1) {
				mToolbar.setNavigationIcon(null);
			} else {
				mToolbar.setNavigationIcon(iconId);
				// The tint is applied after the icon is set, because getNavigationIcon returns the
				// drawable that was just installed.
				mStyledResourceProvider.changeDrawableColor(mToolbar.getNavigationIcon(), R.style.Color_ActionBarItemFilter);
			}
		});

		mViewModel.getToolbarNavigationButtonAction().observe(this, buttonAction -> {
			// An action not listed in the switch leaves the listener null, which clears any
			// previous click handling.
			View.OnClickListener onClickListener = null;
			switch (buttonAction) {
				case OPEN_LEFT_DRAWER: onClickListener = view -> mDrawerLayout.openDrawer(Gravity.START); break;
				case GO_BACK: onClickListener = view -> mScreenManager.goBack(); break;
				case NONE: onClickListener = view -> { /* do nothing */ }; break;
            }
			mToolbar.setNavigationOnClickListener(onClickListener);
        });

		// Rebuilding the options menu makes onCreateOptionsMenu run again with the new icon set.
		mViewModel.getToolbarIcons().observe(this, icons -> invalidateOptionsMenu());

		mViewModel.isToolbarOverlapping().observe(this, isOverlapping -> {
			// The current layout params are copied so that width and height survive. Passing 0 to
			// addRule removes that rule.
			RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(mContainer.getLayoutParams());
			// When overlapping, the content container is pinned to the parent top and sits under
			// the toolbar. Otherwise it is laid out below the toolbar.
			if (isOverlapping) {
				newLayoutParams.addRule(RelativeLayout.BELOW, 0);
				newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				newLayoutParams.addRule(RelativeLayout.BELOW, R.id.main_toolbar);
				newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
			}
			mContainer.setLayoutParams(newLayoutParams);
		});

		mViewModel.isDisconnectedOverlayVisible().observe(this, isVisible -> {
			mDisconnectedOverlay.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		});

		// Entering fullscreen hides the toolbar, locks both drawers, and hides the system bars,
		// using immersive flags from API 19 and low profile before that. Leaving fullscreen does
		// not restore fixed values. It posts three events whose handlers re-read the top screen's
		// own settings.
		mViewModel.isInFullscreenMode().observe(this, isInFullscreenMode -> {
			if (isInFullscreenMode) {
				mViewModel.isToolbarDisplayed().postValue(false);
				mViewModel.isLeftDrawerOpenable().postValue(false);
				mViewModel.isRightDrawerOpenable().postValue(false);

				View decorView = getWindow().getDecorView();
				if (Build.VERSION.SDK_INT >= 19) {
					decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
				} else {
					findViewById(android.R.id.content).setSystemUiVisibility(0);
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
				}
			} else {
				mBus.post(new LeftDrawerOpenableChangedEvent());
				mBus.post(new RightDrawerOpenableChangedEvent());
				mBus.post(new ToolbarVisibilityChangedEvent());
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}
		});

		mViewModel.isInPipMode().observe(this, isInPipMode -> {
			// setValue makes the toolbar change take effect synchronously. The flag is then
			// forwarded to the video fragment's view model, but only when the video screen is on
			// top.
			mViewModel.isToolbarDisplayed().setValue(!isInPipMode);

			if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
				((VideoFragment)mScreenManager.getTopScreen().retrieveFragmentInstance()).viewModel.isInPipMode().setValue(isInPipMode);
			}
        });
    }



	private void setupChromecast() {
		// When a cast session connects and no video screen exists yet, playback is rebuilt from
		// the remote media. The latch wait inside fromCallable holds this back until the channel
		// list has reached the UI. When a video screen already exists, the player is switched to
		// casting. A false value only refreshes the menu.
		mChromecastHandler.setChromecastConnectedCallback(isConnected -> {
			if (isConnected) {
				if (!mScreenManager.hasScreen(ScreenType.VIDEO)) {
					Observable.fromCallable(() -> {
						mPlaylistPropagatedLatch.await();
						return null;
					})
							.compose(Util.applySchedulers())
							.subscribe(aVoid -> {
								firstCastVideoFragment();
							});
				} else {
					changeExoChromecast();
				}
			} else {
				invalidateOptionsMenu();
			}
		});
		mChromecastHandler.setChromecastDisconnectedCallback(() -> {
			Timber.d("cast disconnect");
			changeChromecastExo();
			invalidateOptionsMenu();
		});
		// Both callbacks are installed before init.
		mChromecastHandler.init();
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Brings the drawer toggle's navigation indicator in line with the drawer state once the
		// platform has restored the views.
		mDrawerToggle.syncState();
	}

	/**
	 * Maps the orientation preference to a requested orientation. 0 means the user's choice and 1
	 * means the sensor, both unlocked. 2 forces landscape and 3 forces portrait, both locked. Any
	 * other value leaves the requested orientation and the lock flag unchanged.
	 */
	private void setOrientation() {
		int orientation = mAppPreferences.getOrientation();
		Timber.d("orientation in MainActivity " + orientation);
		switch (orientation) {
			case 0:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
				mScreenOrientationLocked = false;
				break;
			case 1:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				mScreenOrientationLocked = false;
				break;
			case 2:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mScreenOrientationLocked = true;
				break;
			case 3:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				mScreenOrientationLocked = true;
				break;
		}
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onResume() {
		super.onResume();
		Timber.d("onResume");

		// Re-applied on every resume, so a change made in the settings screen takes effect on
		// return.
		setOrientation();

		// Events posted while the activity was paused were missed, which is why the network state
		// and the debug flag are re-checked right after registering.
		mBus.register(this);
		Timber.d("mBus is registered in onResume");
		// AboutActivity posts DebugModeEnabledEvent while this activity is paused and unregistered.
		if (mAppPreferences.isDebugModeEnabled() != mDebugModeEnabled) onDebugModeEnabled(null);
		mIsResumed = true;
		// On this path the network check, cast sync, time sync and resource monitor below are all
		// skipped, because the logout finishes the activity.
		if (mLogoutOnResume) {
			mLogoutOnResume = false;
			mBus.post(new UserLogoutEvent());
			return;
		}
		// Runs the network handler against the current connectivity to catch up on changes that
		// happened while the activity was unregistered.
		onNetworkChange(new NetworkChangeEvent(mNetInfo.isConnected()));
		mChromecastHandler.onChromecastResumed();
		// With no cast context, or with a context that is not connected, the casting flag and the
		// remote client are cleared, and the player is told to leave cast mode.
		if (mChromecastHandler.getCastContext() == null || mChromecastHandler.getCastContext().getCastState() == CastState.NOT_CONNECTED) {
			CastingStatus.INSTANCE.setCasting(false);
			mChromecastHandler.getChromecastPlayer().setRemoteMediaClient(null);
			mBus.post(new ChangeFromChromecastPlayerEvent());
		}

		Subscription subscription = mApi.getTimeData()
				.compose(Util.applySchedulers())
				.subscribe(cz.garrolix.android.util.Util::saveTimeData,
						e-> Timber.w(e, "cannot sync time"));
		mSubscriptions.add(subscription);

		mResourcesInfo.setVisibility(mAppPreferences.isDisplayResourcesInfo() ? View.VISIBLE : View.GONE);
		// Refreshes the overlay once per second after a one-second delay. The text combines CPU
		// usage, the core count and memory figures. Any error replaces it with a fixed message.
		// onPause cancels this task.
		if (mAppPreferences.isDisplayResourcesInfo()) {
			mHwMonitorTask.runDelayedRepeating(1000, 1000, () -> {
                Observable.fromCallable(() -> {
                            String cpuInfo = mHwResourcesInfoFormatter.formatCpuInfo(mCpuUsageTracker.getCpuUsageInfo());
                            String memoryInfo = mHwResourcesInfoFormatter.formatMemoryInfo(mHwInfo.getMemoryInfo(), mAppPreferences.isDisplayMemoryDetails());
                            String cpuCoreInfo = mHwInfo.getCpuCoreCount() + " cores";
                            return (cpuInfo + " (" + cpuCoreInfo + ")\n" + memoryInfo);
                        })
                        .compose(Util.applySchedulers())
                        .subscribe(text -> mResourcesInfo.setText(text), e -> mResourcesInfo.setText("Error retrieving resources usage"));
            });
		}

	}

	@Override
	protected void onUserLeaveHint() {
		// PiP is entered only from the video screen, only when its fragment allows it, and only on
		// API 24 or later. The view-model flag is set first, so the toolbar hides before the
		// window shrinks.
		if (mScreenManager.isScreenOnTop(ScreenType.VIDEO) && ((VideoFragment)mScreenManager.getTopScreen().retrieveFragmentInstance()).canEnterPipMode()) {
			if (Build.VERSION.SDK_INT >= 24) { // Can enter PiP mode safely
				mViewModel.isInPipMode().setValue(true);
				enterPictureInPictureMode();
			}
		}
	}

	@Override
	protected void onPause() {
		// Pausing while in PiP keeps the flag. Any other pause clears it.
		if (Build.VERSION.SDK_INT >= 24) { // PiP mode is available, check if we are in PiP mode
			if (!isInPictureInPictureMode()) { // Is not in PIP mode, because user is going to other app
				mViewModel.isInPipMode().setValue(false);
			}
		}

		Timber.d("onPause");
		// Posted while still registered, so this activity's own onLockScreen can unlock the frame
		// and the orientation before the bus lets go of it.
		mBus.post(new LockScreenEvent(false));
		try {
			// The bus throws IllegalArgumentException when the object is not registered. The catch
			// covers a pause that arrives before onResume has registered.
			mBus.unregister(this);
		} catch (IllegalArgumentException e) {
			Timber.e(e, "Cannot unregister, was shut down before registration");
		}
		mIsResumed = false;
		mHwMonitorTask.cancel();
		mNetworkAvailabilityCheckTask.cancel();
		super.onPause();
		PlaybackUtil.sendShutDownToCollector();
		mChromecastHandler.onChromecastPaused();
	}

	@Override
	protected void onStart() {
		Timber.d("onStart");
		super.onStart();
		// Registered before the early return, so that it always matches the unregisterReceiver
		// call in onStop.
		registerReceiver(updateEpgReceiver, new IntentFilter(UPDATE_EPG));
		if (mJustCreated) {
			return;
		}


		SessionData sessionData = getSessionData();
		// On a return to a started activity, a keep-alive runs only for an established session.
		// The result is ignored and only failures are logged.
		if (sessionData.isLoggedIn() && !sessionData.isLoggingIn()) {
			Subscription subscription = mApi.keepAlive()
					.compose(Util.applySchedulers())
					.subscribe(isAlive -> {
              				   		},
							throwable -> Timber.w(throwable, "cannot run keepalive"));
			mSubscriptions.add(subscription);
		}

		sessionData.resetAttemptCount();

		Timber.d("isLoggedIn " + sessionData.isLoggedIn() + " isLoggingIn " + sessionData.isLoggingIn());
		// Covers a session that was dropped, or a login that onStop cut short, while the activity
		// was stopped.
		if (!sessionData.isLoggedIn() && !sessionData.isLoggingIn()) {
			attemptLogin();
		}

		Timber.d("mIsPlaylistPropagatedToUi " + mIsPlaylistPropagatedToUi + " tvchannels " + (PlaylistContainer.INSTANCE.getTvChannels() != null));
		// Channels cached from an earlier load, but not yet shown, are pushed to the UI again with
		// the EPG fetch and the share check.
		if (!mIsPlaylistPropagatedToUi && PlaylistContainer.INSTANCE.getTvChannels() != null && !PlaylistContainer.INSTANCE.getTvChannels().isEmpty()) {
			this.propagatePlaylist(null);
		}


		Timber.d("show actionbar");
		Timber.d("showed actionbar");
	}

	/**
	 * Stores the channel of the current video playback as the preferred channel, but only while
	 * casting, only when a video screen exists, and only when its playback has a channel.
	 */
	private void setChannelToPreferences() {
		if (mScreenManager.hasScreen(ScreenType.VIDEO)) {
			MediaPlayback playback = ((VideoFragment)mScreenManager.getScreen(ScreenType.VIDEO).retrieveFragmentInstance()).viewModel.getPlayback().getValue();
			if (CastingStatus.INSTANCE.isCasting() && playback != null && playback.getChannel() != null) {
				mAppPreferences.setIdChannel(playback.getChannel().getId());
			}
		}
	}

	@Override
	protected void onStop() {
		Timber.d("onStop");
		SessionData sessionData = getSessionData();
		// Clears the in-progress flag so that the guard in attemptLogin does not block the login
		// attempt in the next onStart.
		sessionData.setLoggingIn(false);

		super.onStop();
		mJustCreated = false;
		setChannelToPreferences();
		unregisterReceiver(updateEpgReceiver);
	}

	@Override
	protected void onDestroy() {


		setChannelToPreferences();
		// Unsubscribes all pending API work. The resource monitor and network polling tasks were
		// already cancelled in onPause.
		mSubscriptions.clear();
		mCloseVodCategoryDrawerTask.cancel();
		mCloseDrawersTask.cancel();
		mMobileDataWarningTask.cancel();
		Timber.d("just destroy");
		super.onDestroy();
		PlaybackUtil.sendShutDownToCollector();
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	// Saved only once user info has been loaded. Otherwise the bundle gets no entry under this
    	// key.
    	if (mUserInfo != null) {
    		outState.putParcelable(USER_INFO_KEY, mUserInfo);
    	}
    	super.onSaveInstanceState(outState);
    }

	/**
	 * Hides the tapped menu item, ends the cast session, posts HomeButtonEvent, returns the screen
	 * stack to home and clears the remembered last playback.
	 */
	private void onHomeButtonSelected(MenuItem item) {
		Timber.i("Home button selected by user");
		item.setVisible(false);
		mChromecastHandler.onChromecastTerminated();
		mBus.post(new HomeButtonEvent());
		mScreenManager.goHome();
		PlaybackInfoContainer.INSTANCE.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings and About open with a fade transition, and the debug screen opens without one.
		// Logout is posted on the bus so it goes through onUserLogout like every other logout
		// trigger. Unknown items fall through to the superclass.
		switch (item.getItemId()) {
			case R.id.action_preferences: {
				Intent intent = new Intent(this, SettingsActivity.class);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;
			}
			case R.id.action_about: {
				Timber.i("Open about activity");
				Intent intent = new Intent(this, AboutActivity.class);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;
			}
			case R.id.action_debug_screen: {
				Timber.i("Open debug screen");
				Intent intent = new Intent(this, DebugActivity.class);
				startActivity(intent);
				return true;
			}
			case R.id.action_logout: {
				Timber.i("User logout");

				mBus.post(new UserLogoutEvent());

				return true;
			}
			case R.id.action_home: {
				onHomeButtonSelected(item);
				return true;
			}
			case R.id.action_epg: {
				toggleNewEpgFragmentVisibility();
				return true;
			}
			default: {
				return super.onOptionsItemSelected(item);
			}
		}
	}

	/**
	 * Runs the login chain. The time-data call serves as the session check. When it succeeds, user
	 * info, playlists, PVR data and VOD categories load in parallel. A missing stored user posts
	 * NotLoggedEvent, which restarts the app.
	 */
	@Deprecated
	private void attemptLogin() {
		SessionData sessionData = getSessionData();
		// The guard keeps a second login from running while one is in flight. onStop clears the
		// flag.
		if (sessionData.isLoggingIn()) {
			return;
		} else
		{
			sessionData.setLoggingIn(true);
		}
		User user = Data.getInstance().getUser();

		Timber.d("attempt login");
		sessionData.incrementAttemptCount();
		if (user != null) {
			Subscription subscription = mApi.getTimeData()
					.compose(Util.applySchedulers())
					.subscribe(
							timeData -> {
								cz.garrolix.android.util.Util.saveTimeData(timeData);
								sessionData.setLoggingIn(false);
								sessionData.setLoggedIn(true);
								sessionData.resetAttemptCount();
								Subscription loggingSubscription = mApi.getUserInfoObject()
										.compose(Util.applySchedulers())
										.subscribe(
												userInfo -> {
													cz.garrolix.android.util.Util.saveUserInfo(userInfo);
													// DRM info is initialised only for users registered
													// for DRM, using the register URL from their user
													// info.
													if (userInfo.isDrmRegistered()) {
														mDrmUtil.initDrmInfo(userInfo.getDrm().getRegisterUrl());
													}

													mUserInfo = userInfo;
													// User info is always stored. It is pushed to the
													// home screen and drawer only while resumed.
													if (mIsResumed) {
														handleUserInfoLoaded(userInfo);
													}
													Collector collector = userInfo.getServices().getCollector();
													// The collector is configured only when the response
													// contains one. Otherwise the collector API keeps
													// its previous setup.
													if (collector != null) {
														mCollectorApi.setCollector(new CollectorInfo(
																collector.isEnabled(),
																collector.getHttpEndpoint(),
																collector.getHttpsEndpoint(),
																collector.getApp(),
																collector.getClientId(),
																collector.getSecret()));
													}

												},
												throwable -> Timber.w(throwable, "cannot get user info")
										);
								mSubscriptions.add(loggingSubscription);



								loggingSubscription = mApiWrapper.getPlaylists()
										.compose(Util.applySchedulers())
										.subscribe(
												playlistData -> {
													cz.garrolix.android.util.Util.savePlaylistData(playlistData);
													propagatePlaylist(playlistData
															.getMainDevicePlaylistData()
															.getChannelIdToChannel());
												},
												throwable -> {
													Timber.w(throwable, "cannot get playlist");
													// Any playlist failure logs the user out, except
													// "not allowed" while resumed. That case shows
													// NotAllowedDialogFragment and defers the logout to
													// the next onResume. Example: "not allowed" arriving
													// while paused keeps logout true and logs out at
													// once.
													boolean logout = true;
													if (throwable instanceof ErrorResponseException && mIsResumed) {
														String r = throwable.getMessage();
														if ("network not allowed".equals(r)) {
															Toast.makeText(MainActivity.this, R.string.error_network_not_allowed, Toast.LENGTH_LONG).show();
															logout = true;
														} else if ("not allowed".equals(r)) {
															logout = false;
															mLogoutOnResume = true;
															NotAllowedDialogFragment notAllowedDialog = new NotAllowedDialogFragment();
															notAllowedDialog.show(getSupportFragmentManager(), NotAllowedDialogFragment.TAG);
														}
													}
													if(logout) {
														mBus.post(new UserLogoutEvent());
													}
												}
										);
								mSubscriptions.add(loggingSubscription);
								loggingSubscription = cz.garrolix.android.util.Util.updatePvr(mApi, mBus);
								mSubscriptions.add(loggingSubscription);
								// Asks the left drawer to reload its VOD categories now that the
								// session is established.
								mScreenManager.getLeftDrawerFragment().updateVodCategories();
							},
							throwable -> {
								Timber.w(throwable, "cannot log in");
								sessionData.setLoggingIn(false);
								// Only server errors that arrive while resumed show a toast and
								// log out. Other failures just clear the in-progress flag, so the
								// next onStart can try again.
								if (throwable instanceof ErrorResponseException && mIsResumed) {
									String message = throwable.getMessage();
									if ("inactive".equals(message)) {
										Toast.makeText(MainActivity.this, R.string.error_inactive, Toast.LENGTH_LONG).show();
									} else if ("disabled".equals(message)) {
										Toast.makeText(MainActivity.this, R.string.error_disabled, Toast.LENGTH_LONG).show();
									}
									mBus.post(new UserLogoutEvent());
								}
							}
					);
			mSubscriptions.add(subscription);
		} else {
			mBus.post(new NotLoggedEvent());
		}
	}

	private SessionData getSessionData() {
		// Session state is held by the application, so it survives this activity and is shared
		// with every caller of getSessionData.
		return ((BaseApplication)getApplication()).getSessionData();
	}

	/**
	 * Needs the screen manager to be initialised, because it casts the home screen's fragment. It
	 * sends the user info to bus subscribers and the home screen, sets drawer tabs only when
	 * services are present, then calls the drawer's first-run open.
	 */
	private void handleUserInfoLoaded(UserInfoResponse userInfo) {
		HomeContentFragment homeScreen = (HomeContentFragment)mScreenManager.getHomeScreen().retrieveFragmentInstance();
		ChannelsDrawerFragment channelsDrawerFragment = mScreenManager.getLeftDrawerFragment();
		mBus.post(new UserInfoLoadedEvent(userInfo));
		homeScreen.onUserInfoLoaded(userInfo);
		if (userInfo.getServices() != null) {
			channelsDrawerFragment.setTabs(userInfo.getServices());
		}
		channelsDrawerFragment.firstRunOpen();
	}

	/**
	 * Posts PlaylistParsedEvent, then fetches two EPG windows. The current window is fetched once
	 * and tagged with the current time. The whole day is fetched with RetryWithDelay(2, 1000) and
	 * tagged with the start of the day. Both are saved, and each success posts EpgParsedEvent.
	 * Afterwards it checks the launch intent for a share request.
	 */
	private void propagatePlaylist(Map<String, Channel> playlist) {
		Timber.d("propagatePlaylist");
		mBus.post(new PlaylistParsedEvent());
		final DateTime now = TimeUtil.INSTANCE.getNow();
		Subscription subscription = mApi.getCurrentWindowEpg(now)
				.compose(Util.applySchedulers())
				.subscribe(
						currentEpg -> {
							cz.garrolix.android.util.Util.saveEpg(currentEpg);
							mBus.post(new EpgParsedEvent(now));
						},
						throwable -> Timber.w(throwable, "cannot get current window epg")
				);
		mSubscriptions.add(subscription);

		final DateTime startOfDay = now.withTimeAtStartOfDay();
		subscription = mApi.getDayEpgObject(startOfDay)
				.compose(Util.applySchedulers())
				.retryWhen(new RetryWithDelay(2, 1000))
				.subscribe(
						dayEpg -> {
							cz.garrolix.android.util.Util.saveEpg(dayEpg);
							mBus.post(new EpgParsedEvent(startOfDay));
						},
						throwable -> Timber.d(throwable, "cannot get day epg")
				);
		mSubscriptions.add(subscription);



		//check intent for share
		Intent intent = getIntent();
		// The share extras are read from the activity's intent on every call. SHARE_TYPE true
		// means SHARE_ID is a channel id. Otherwise it is an event id that needs a time-shift
		// lookup.
		String eventId = intent.getStringExtra("SHARE_ID");
		if (eventId != null) {
			Timber.d("Intent dialog - prepare");
			boolean isLive = intent.getBooleanExtra("SHARE_TYPE", false);
			if (isLive) {
				String idChannel = eventId;
				Channel channel = PlaylistContainer.INSTANCE.getChannelById(idChannel);
				ShareDialogFragment editNameDialog = ShareDialogFragment.newInstance(channel);
				editNameDialog.show(getFragmentManager().beginTransaction(), ShareDialogFragment.TAG);
			} else {
				Timber.d("share event: " + eventId);

				Program program = new Program();
				program.eventId = eventId;
				int quality;
				// Stream quality follows the active output. A cast device uses its own preference,
				// and a local device uses the mobile-data or Wi-Fi preference depending on the
				// current network.
				if (mDeviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
					quality = mAppPreferences.getChromecastStreamQuality();
				} else {
					if(mNetInfo.isOnMobileData()) {
						quality = mAppPreferences.getMobileDataStreamQuality();
					} else {
						quality = mAppPreferences.getWifiStreamQuality();
					}
				}

				Timber.d("quality of stream " + quality);

				subscription = mApi.getTimeShift(
						program.getEventId(),
						cz.garrolix.android.util.Util.isTimeShiftStreamTypeStartOver(program) ?
							mStreamTypeInfo.getStreamTypeStartover() : mStreamTypeInfo.getStreamTypeNonLinear(),
						BuildConfig.DRM_FORMAT,
						BuildConfig.DRM_TYPE,
						mCapabilitiesInfoUtil.getDeviceCapabilities(mDeviceTypeUtil.getActiveDeviceType()),
						quality,
						CastingStatus.INSTANCE.isCasting())
						.compose(Util.applySchedulers())
						.subscribe(
								timeShift -> {
                                    // A missing time shift, a missing event EPG, or availability
                                    // NONE shows the empty share dialog instead. A valid result is
                                    // cached under the program before the dialog opens.
                                    if (timeShift == null || timeShift.getEventEpg() == null || timeShift.getEventEpg().getAvailability() == Program.Availability.NONE) {
                                        showFailedShareDialog();
										return;
                                    }
									Timber.d("share show dialog");
									TimeShiftContainer.INSTANCE.getTimeShifts().put(program, timeShift);
									ShareDialogFragment editNameDialog = ShareDialogFragment.newInstance(timeShift);
									editNameDialog.show(getFragmentManager().beginTransaction(), ShareDialogFragment.TAG);
								},
								throwable -> showFailedShareDialog()
						);
				mSubscriptions.add(subscription);
			}
		}
	}



	private void showFailedShareDialog() {
		Timber.d("showFailedShareDialog");
		// With no arguments, this instance is the failure variant of the share dialog.
		ShareDialogFragment editNameDialog = new ShareDialogFragment();
		editNameDialog.show(getFragmentManager().beginTransaction(), ShareDialogFragment.TAG);
	}

	@Subscribe
	public void onNetworkChange(NetworkChangeEvent event) {
		Timber.d("MainActivity.onNetworkChange(): event = [" + event + "]");

		if (event.isConnected) {
			if (mNetInfo.isOnMobileData()) {
				if (!mViewModel.getWasOnMobileData().getValue()) {
					mViewModel.getWasOnMobileData().postValue(true);
					mViewModel.getCanDisplayMobileDataWarningDialog().setValue(true);
					mBus.post(new PauseVideoOnMobileDataActiveEvent());
				}
			} else {
				if (mViewModel.getWasOnMobileData().getValue()) {
					mViewModel.getWasOnMobileData().setValue(false);
					mBus.post(new PauseVideoOnMobileDataActiveEvent());
				}
			}

			callGetPlaylist();
			mNetworkAvailabilityCheckTask.cancel();

        } else {
            // While offline, connectivity is polled every second. A successful poll calls this
            // handler again with connected true, which cancels the polling.
            mNetworkAvailabilityCheckTask.runDelayedRepeating(NETWORK_AVAILABILITY_CHECK_PERIOD_MS, NETWORK_AVAILABILITY_CHECK_PERIOD_MS, () -> {
				if (mNetInfo.isConnected()) {
					onNetworkChange(new NetworkChangeEvent(true));
				}
            });
        }

		// Outside the video screen the overlay tracks connectivity both ways. Over video, a
		// disconnect never shows the overlay, and a reconnect still hides it.
		if (!mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
			mViewModel.isDisconnectedOverlayVisible().postValue(!event.isConnected);
		} else {
			if (event.isConnected) {
				mViewModel.isDisconnectedOverlayVisible().postValue(false);
			}
		}
	}

	/**
	 * Runs only for a logged-in session, with RetryWithDelay(3, 1000). Unlike propagatePlaylist,
	 * it saves the playlist and posts PlaylistParsedEvent without fetching any EPG.
	 */
	private void callGetPlaylist() {
		if(getSessionData().isLoggedIn()) {
			Timber.d("onNetworkChange - update playlist");
			Subscription subscription = mApiWrapper.getPlaylists()
					.compose(Util.applySchedulers())
					.retryWhen(new RetryWithDelay(3, 1000))
					.subscribe(playlist -> {
						cz.garrolix.android.util.Util.savePlaylistData(playlist);
						mBus.post(new PlaylistParsedEvent());
					}, throwable -> Timber.d("Cannot refresh playlist on network change"));
			mSubscriptions.add(subscription);
		}
	}

	/**
	 * If the EPG screen is on top, it is suspended. Otherwise a suspended EPG screen is woken, or
	 * a new one is added when none exists. The VisibilityController flag is updated to match in
	 * both cases.
	 */
	public void toggleNewEpgFragmentVisibility() {
		if (mScreenManager.isScreenOnTop(ScreenType.EPG)) {
			mScreenManager.suspendTopScreen();
			VisibilityController.getInstance().setEpgVisible(false);
		} else {
			if (!mScreenManager.wakeScreen(ScreenType.EPG)) {
				mScreenManager.addScreen(mEpgScreenFactory.create());
			}
			VisibilityController.getInstance().setEpgVisible(true);
		}
	}

	@Subscribe
	public void onUserLogout(UserLogoutEvent event) {
		Timber.d("onUserLogout");
		User user = Data.getInstance().getUser();
		String username = user.userName;
		// The pairing is deleted on the server only for a real username, so null and the literal
		// text "null" skip it. The result is ignored.
		if (username != null && !username.equals("null")) {
			Subscription subscription = mApi.deletePairing(user.deviceId, user.password)
					.compose(Util.applySchedulers())
					.subscribe(pairingResult -> {
                   				   	},
							throwable -> Timber.w(throwable, "cannot logout user"));
			mSubscriptions.add(subscription);
		}
		// Local state is wiped before the activity switch: accounts, user data, server and
		// time-shift containers, the playlist latch and account preferences.
		mAccountManagerUtil.removeAllAccounts();
		Data.getInstance().clearData();
		ServerDataContainer.INSTANCE.clear();
		TimeShiftContainer.INSTANCE.clear();
		PlaylistContainer.INSTANCE.resetLatch();

		mAccountPreferences.clear();


		Intent intent = new Intent(this, EntryActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		// Screens are torn down before finish, so that no fragment outlives the logout.
		mScreenManager.destroy();
		finish();
	}




	@Subscribe
	public void onShowMessage(ShowMessageEvent event) {
		// Message display is delegated to the injected handler, the same one that
		// onVodShoppingItemChannelClickedEvent and firstCastVideoFragment use.
		mMessageHandler.handle(event);
	}

	@Subscribe
	public void onRecordTimeShiftMsg(RecordTimeShiftMsgEvent event) {
		Timber.d("onRecordTimeShiftMsg");
		final int redId;
		// Only the two listed server messages produce a toast. Any other message returns silently.
		switch (event.msg) {
			case "over limit":	// record has stream over limit
				redId = R.string.msg_record_stream_over_limit;
				break;
			case "not allowed":	// record not allowed
				redId = R.string.msg_record_play_space;
				break;
			default:
				return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), redId, Toast.LENGTH_LONG).show();
			}
		});


	}

	@Subscribe
	public void onRecordMsg(RecordMsgEvent event) {
		Timber.d("onRecordMsg");
		// The outer runOnUiThread moves the mapping to the UI thread. runOnUiThread runs its
		// Runnable at once when called from the UI thread, so the inner call adds no delay there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final int errResource;
				// Four known record errors map to messages. Anything else is dropped without a
				// toast.
				switch (event.msg) {
					case "bad event":
						errResource = R.string.msg_record_bad_event;
						break;
					case "not allowed":
						errResource = R.string.msg_record_not_allowed_record;
						break;
					case "no space":
						errResource = R.string.msg_record_no_space;
						break;
					case "already created":
						errResource = R.string.msg_record_already_created;
						break;
					default:
						return;

				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), errResource, Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	@Subscribe
	public void onTimeShiftMsgEvent(TimeShiftMsgEvent event) {
		Timber.d("onTimeShiftMsg");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final int errResource;
				// "no source", "no timeshift" and unknown messages return without a toast. Only
				// the three listed errors are shown.
				switch (event.msg) {
					case "bad event":
						errResource = R.string.msg_record_bad_record;
						break;
					case "not allowed":
						errResource = R.string.msg_record_not_allowed_play;
						break;
					case "over limit":
						errResource = R.string.msg_record_over_limit;
						break;
					case "no source":
						return;
					case "no timeshift":
						return;
					default:
						return;

				}
				Toast.makeText(getApplicationContext(), errResource, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Subscribe
	public void onCreateRuleMsg(CreateRuleMsgEvent event) {
		Timber.d("onCreateRuleMsg");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final int errResource;
				// Five rule-creation errors have messages. Any other text returns without showing
				// anything.
				switch (event.msg) {
					case "bad event":
						errResource = R.string.msg_record_bad_event;
						break;
					case "already created":
						errResource = R.string.msg_record_already_created;
						break;
					case "no space":
						errResource = R.string.msg_record_no_space;
						break;
					case "no rule":
						errResource = R.string.msg_record_no_rule;
						break;
					case "over limit":
						errResource = R.string.msg_record_over_limit;
						break;
					default:
						return;

				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), errResource, Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	@Subscribe
	public void onPlaylistPropagatedToUi(PlaylistPropagatedToUiEvent event) {
		Timber.d("onGetCurrentWindowEpg");
		mIsPlaylistPropagatedToUi = true;
		// Releases any cast-restore waiting in setupChromecast. Counting down a latch that is
		// already at zero does nothing, so repeated events are harmless.
		mPlaylistPropagatedLatch.countDown();
	}





	@Subscribe
	public void onPlaybackChanged(PlaybackChangedEvent event) {
		final MediaPlayback mediaPlayback = event.getPlayback();
		final Channel channel = mediaPlayback.getChannel();
		// getVodInfo is called only for VOD playback, because of the short-circuit on isVod.
		final boolean isVod = mediaPlayback.getType().equals(MediaPlayback.Type.VOD);
		final boolean showEpisodes = isVod && mediaPlayback.getVodInfo().isSeries();
		// True for non-VOD playback on a channel that is not lockable. The PIN lock is re-engaged
		// for such playback, and for VOD with a channel.
		final boolean wasLockChecked = !isVod && channel != null && !channel.isLockable();

		if (channel != null && (wasLockChecked || isVod)) {
			// lockIfUnlocked hands back cancel subscriptions through the third callback. These
			// also go into mSubscriptions, so onDestroy cancels them with everything else.
			Subscription subscription = mPinLockUtil.lockIfUnlocked(
					() -> mToastFactory.make(R.string.pin_lock_success, Toast.LENGTH_LONG).show(),
					error -> mToastFactory.make(R.string.pin_lock_error, Toast.LENGTH_LONG).show(),
					cancelSubscription -> mSubscriptions.add(cancelSubscription)
			);
			mSubscriptions.add(subscription);
		}

		// For VOD or PVR do not show EPG archive
		if (showEpisodes || (channel != null && mediaPlayback.getType() != MediaPlayback.Type.PVR)) {
			boolean displayEpisodesList = showEpisodes;
			mRightDrawerProgramsWrapper.setVisibility(displayEpisodesList ? View.GONE : View.VISIBLE);
			mRightDrawerEpisodesWrapper.setVisibility(displayEpisodesList ? View.VISIBLE : View.GONE);
		}

		// Remembers the playback for other code. onHomeButtonSelected clears it.
		PlaybackInfoContainer.INSTANCE.setLastPlayback(mediaPlayback);
	}

	@Subscribe
	public void onRequestPlayback(RequestPlaybackEvent event) {
		PlaybackEvent playbackEvent = event.getPlaybackEvent();
		if (playbackEvent.isProtected() && RootUtil.isDeviceRooted()) {
			mBus.post(new ShowMessageEvent(ShowMessageEvent.Type.WARNING, getString(R.string.msg_drm_device_is_rooted)));
			return;
		}

		if (mAppPreferences.isPlaybackOnWifiOnly() && mNetInfo.isOnMobileData()) {
			mBus.post(new ShowMessageEvent(ShowMessageEvent.Type.WARNING, getString(R.string.err_no_wifi)));
			return;
		}

		if (mViewModel.getCanDisplayMobileDataWarningDialog().getValue() && mNetInfo.isOnMobileData() && mAppPreferences.isMobileDataWarnings()) {

			// Pressing OK in the dialog disables further warnings before its listener runs, so the
			// re-posted event passes this gate on the second try.
			mBus.post(new ShowMobileDataDialogEvent(() -> null, () -> {
				mBus.post(event);
				return null;
			}));

			return;
		}

		VideoScreen videoScreen;
		// An existing video screen on top is reused. Otherwise a new one is pushed, and the
		// history is cleared first unless the request is VOD, so going back from VOD returns to
		// the VOD screens.
		if (mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
			videoScreen = (VideoScreen)mScreenManager.getTopScreen();
		} else {
			if (!(playbackEvent instanceof PlayVodEvent)) {
				mScreenManager.clearHistory();
			}
			videoScreen = mVideoScreenFactory.create();
			mScreenManager.addScreen(videoScreen);
		}

		((VideoFragment) videoScreen.retrieveFragmentInstance()).viewModel.play(playbackEvent);
		mCloseDrawersTask.runDelayed(300, mDrawerLayout::closeDrawers);
	}







	@Subscribe
	public void onShowVodShoppingItemsEvent(VodEntryBuyButtonClickedEvent event) {
		// Clicking Buy on a VOD entry pushes the list of shopping items for that entry onto the
		// stack.
		mScreenManager.addScreen(mVodShoppingItemsScreenFactory.create(event.getEntryId()));
	}

	@Subscribe
	public void onVodShoppingItemClickedEvent(VodShoppingItemClickedEvent event) {
		mScreenManager.addScreen(mVodShoppingItemScreenFactory.create(event.getItem()));
	}

	@Subscribe
	public void onVodShoppingItemVodEntryClickedEvent(VodShoppingItemVodEntryClickedEvent event) {
		// The second argument, true, is passed as-is to the factory. Its meaning is defined there.
		mScreenManager.addScreen(mVodEntryScreenFactory.create(event.getEntryId(), true));
	}

	@Subscribe
	public void onVodShoppingItemChannelClickedEvent(VodShoppingItemChannelClickedEvent event) {
		// A channel tapped in a shopping item only shows its name as a notice. No screen is
		// opened.
		mMessageHandler.handle(new ShowMessageEvent(ShowMessageEvent.Type.NOTICE, event.getChannel().getName()));
	}

	@Subscribe
	public void onOpenWebPageEvent(OpenWebPageEvent event) {
		// Only the two listed page types get a title. Any other type opens the web view with a
		// null title.
		String title = null;
		switch (event.getType()) {
			case SHOPPING_FINISH_ORDER: title = getString(R.string.finish_order); break;
			case SHOW_VOD_ENTRY_DETAIL: title = (String)event.getParams().get(OpenWebPageEvent.Parameter.VOD_ENTRY_NAME); break;
		}

		mScreenManager.addScreen(mWebViewDialogScreenFactory.create(title, event.getUrl()));
	}

	@Subscribe
	public void onOrderStatusChanged(OrderStatusChangedEvent event) {
		ScreenType nextScreenType = ScreenType.VOD_ENTRY;
		// Pops screens back to the VOD entry, then pushes the order status screen, which is told
		// that VOD_ENTRY is the screen to continue to.
		mScreenManager.goBackUntil(nextScreenType);
		mScreenManager.addScreen(mOrderStatusScreenFactory.create(nextScreenType, event.getOrderStatus()));
	}

	@Subscribe
	public void onContinueFromCompletedOrderEvent(ContinueFromCompletedOrderEvent event) {
		Screen originScreen = mScreenManager.getScreen(event.getOriginScreen());
		// If the origin screen is gone, the app returns to home. For a VOD entry origin, the
		// status screen is popped and the entry reloads. Any other origin type does nothing.
		if (originScreen == null) {
			mScreenManager.goHome();
		} else {
			if (originScreen.getTag() == ScreenType.VOD_ENTRY) {
				mScreenManager.goBack();
				((VodEntryFragment)originScreen.retrieveFragmentInstance()).viewModel.refresh();
			}
		}
	}

	/**
	 * Pins the orientation the display currently shows. Rotations 0 and 90 map to the normal
	 * constants, and 180 and 270 to the reverse ones. Example: landscape at rotation 270 requests
	 * reverse landscape. The flag is set even when the configuration is neither portrait nor
	 * landscape.
	 */
	private void lockScreenOrientation() {
		if (mScreenOrientationLocked) {
			return;
		}
		int currentOrientation = getResources().getConfiguration().orientation;
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
			if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
			if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
		    } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
		    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		    }
		}
		mScreenOrientationLocked = true;
	}

	private void unlockScreenOrientation() {
		// Re-applies the preference instead of restoring a saved value. For preferences 0 and 1
		// this clears the lock flag, and for 2 and 3 it stays set.
		setOrientation();
	}

	@Subscribe
	public void onVodCategoryClicked(VodCategoryClickedEvent event) {
		// Ignored while offline, so no screen is pushed that would have to load data.
		if (!mNetInfo.isConnected()) {
			return;
		}

		// This fixed category id selects the screen listing all categories. Any other id opens the
		// entries for that source and category.
		if (event.getCategoryId() == -9253660) {
			mScreenManager.addScreen(mVodAllCategoriesScreenFactory.create());
		} else {
			mScreenManager.addScreen(mVodEntriesScreenFactory.create(event.getSource(), event.getCategoryId()));
		}

		closeDrawerWithDelay();
	}

	private void closeDrawerWithDelay() {
		// The 300 ms delay lets the new screen start appearing before the drawer slides shut.
		mCloseVodCategoryDrawerTask.runDelayed(VOD_CATEGORY_DRAWER_CLOSE_DELAY_MS, () -> mDrawerLayout.closeDrawers());
	}

	@Subscribe
	public void onFullscreenModeChangedEvent(FullscreenModeChangedEvent event) {
		// Only the LiveData is updated. The isInFullscreenMode observer in observeData does the
		// actual toolbar, drawer and system-UI work.
		mViewModel.isInFullscreenMode().postValue(event.isFullscreen());
    }

	@Override
	public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
		// Only leaving PiP is handled here. The flag is set to true in onUserLeaveHint, just
		// before entering.
		if (!isInPictureInPictureMode) {
			mViewModel.isInPipMode().setValue(false);
		}
	}

	@Subscribe
	public void onVodEntryClicked(VodEntryClickedEvent event) {
		// Taps made while offline are ignored.
		if (mNetInfo.isConnected()) {
			Timber.i("vodEntry was clicked argument: entryId: %s", event.getEntryId());
			mScreenManager.addScreen(mVodEntryScreenFactory.create(event.getEntryId()));
		}
	}

	@Subscribe
	public void onVodSearch(VodSearchEvent event) {
		// Pushes an entries screen for the search text and closes the drawers after the same delay
		// as a category click.
		mScreenManager.addScreen(mVodEntriesScreenFactory.create(event.getSearchStr()));
		closeDrawerWithDelay();
	}

	@Subscribe
	public void onLockScreen(LockScreenEvent event) {
        mScreenLocked = event.doLock;
		// The frame's locked state and the orientation follow the event. Locking pins the current
		// rotation, and unlocking returns to the orientation preference.
		mMainFrame.setLocked(event.doLock);
		if (event.doLock) {
			lockScreenOrientation();
			Timber.i("Screen was locked");
		} else {
			unlockScreenOrientation();
			Timber.i("Screen was unlocked");
		}
	}

	@Subscribe
	public void onNotLogged(NotLoggedEvent event) {
		Timber.d("onNotLogged");
		// Any not-logged-in signal restarts the whole app through RestartWrapper.
		mRestartWrapper.restart();
	}

	@Subscribe
	public void onShowPinDialog(ShowPinDialogEvent event) {
		// The PIN dialog is built for the playback in the event and shown through the screen
		// manager.
		PinDialogFragment pinDialog = PinDialogFragment.newInstance(event.getPlayback());
		mScreenManager.showDialog(pinDialog, PinDialogFragment.TAG);
	}

	@Subscribe
	public void onPinLockEvent(PinLockEvent event) {
		Timber.d("onPinLockEvent");
		// condition for EPG - UNLOCK ALL CHANNELS
		if (mScreenManager.hasScreen(ScreenType.EPG)) {
			((EpgScreen)mScreenManager.getScreen(ScreenType.EPG)).retrieveFragmentInstance().refresh();
		}
	}

	@Subscribe
	public void onToolbarVisibilityChangedEvent(ToolbarVisibilityChangedEvent event) {
		// This handler and the next three copy the top screen's own setting into the view model.
		// They run when the top screen changes and when fullscreen ends.
		mViewModel.isToolbarDisplayed().postValue(mScreenManager.getTopScreen().isToolbarDisplayed());
    }

	@Subscribe
	public void onToolbarTitleChanged(ToolbarTitleChangedEvent event) {
		mViewModel.getToolbarTitle().postValue(mScreenManager.getTopScreen().getToolbarTitle());
	}

	@Subscribe
	public void onLeftDrawerOpenableChanged(LeftDrawerOpenableChangedEvent event) {
		mViewModel.isLeftDrawerOpenable().postValue(mScreenManager.getTopScreen().isLeftDrawerOpenable());
    }

	@Subscribe
	public void onRightDrawerOpenableChanged(RightDrawerOpenableChangedEvent event) {
		mViewModel.isRightDrawerOpenable().postValue(mScreenManager.getTopScreen().isRightDrawerOpenable());
	}

	@Subscribe
	public void onToolbarIconsChanged(ToolbarIconsChangedEvent event) {
		mViewModel.getToolbarIcons().postValue(mScreenManager.getTopScreen().getToolbarIcons());
	}

	@Subscribe
	public void onPlaybackCompleted(PlaybackCompletedEvent event) {
		final MediaPlayback playback = event.getPlayback();
		if (playback == null) {
			return;
		}

		// When a VOD trailer finishes on the video screen, that screen is popped. Other playback
		// types stay where they are.
		if (playback.getType().equals(MediaPlayback.Type.VOD) && playback.isTrailer() && mScreenManager.isScreenOnTop(ScreenType.VIDEO)) {
			mScreenManager.goBack();
		}
	}

	@Subscribe
	public void onShowMobileDataDialogEvent(ShowMobileDataDialogEvent event) {
		// The dialog appears only while warnings are allowed. OK turns them off until
		// onNetworkChange or a new onCreate turns them back on. The before-display callback runs
		// only when the dialog is really shown.
		if (mViewModel.getCanDisplayMobileDataWarningDialog().getValue()) {
			event.getOnBeforeDialogDisplayedListener().invoke();
			MobileDataDialogFragment dialogFragment = new MobileDataDialogFragment();
			dialogFragment.setOnOkClickListener(() -> {
				mViewModel.getCanDisplayMobileDataWarningDialog().setValue(false);
				event.getOkButtonOnClickListener().invoke();
			});
			mScreenManager.showDialog(dialogFragment, MobileDataDialogFragment.TAG);
		}
	}

	@Subscribe
	public void onDebugModeEnabled(DebugModeEnabledEvent event) {
		// The event is not read, which lets onResume call this with null. Any debug-mode change
		// restarts the app.
		mRestartWrapper.restart();
	}

	@Subscribe
	public void onGoBack(GoBackEvent event) {
		mScreenManager.goBack();
	}

	@Override
	public void onBackPressed() {
		if (mScreenLocked) {
			mMainFrame.onTouchEvent(null);
		} else if (mDrawerLayout != null && (mDrawerLayout.isDrawerOpen(Gravity.LEFT) || mDrawerLayout.isDrawerOpen(Gravity.RIGHT))) {
			mDrawerLayout.closeDrawers();
		} else if (mScreenManager.isScreenOnTop(ScreenType.WEB_VIEW)) {
			WebViewDialogFragment webViewDialogFragment = ((WebViewDialogScreen)mScreenManager.getTopScreen()).retrieveFragmentInstance();
			if (webViewDialogFragment.canGoBack()) {
				webViewDialogFragment.goBack();
			} else  {
				mScreenManager.goBack();
			}
		} else if (mScreenManager.isScreenOnTop(ScreenType.EPG)) {
			toggleNewEpgFragmentVisibility();
		} else if (!mScreenManager.goBack()) {
			super.onBackPressed();
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On devices whose build brand matches the fixed string, the menu key press is consumed
		// here and the menu opens on key up. While the screen is locked, the volume keys and the
		// menu key are consumed.
		if(keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
			return true;
		} else if (mScreenLocked && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_MENU)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The lock check comes first, so a locked screen also blocks the brand-specific menu
		// opening below.
		if (mScreenLocked && keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
			openOptionsMenu();
			return true;
		}
	 	return super.onKeyUp(keyCode, event);
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// The same retainer instance that getPresenterRetainer returns.
		return mPresenterRetainer;
	}

	@Override
	public PresenterRetainer getPresenterRetainer() {
		return mPresenterRetainer;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu manager adjusts the inflated items every time the menu is rebuilt, including
		// after invalidateOptionsMenu calls from cast and toolbar changes.
		getMenuInflater().inflate(R.menu.menu, menu);
		mMenuManager.updateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void changeExoChromecast() {
		// This method and changeChromecastExo only post the switch events. The players'
		// subscribers do the actual switching.
		ChangeToChromecastPlayerEvent resetEvent = new ChangeToChromecastPlayerEvent();
		mBus.post(resetEvent);
	}

	private void changeChromecastExo() {
		ChangeFromChromecastPlayerEvent resetEvent = new ChangeFromChromecastPlayerEvent();
		mBus.post(resetEvent);
	}

	/**
	 * Rebuilds local playback from the cast session's custom data. The data holds a type, an id,
	 * and optionally vodId with series and trailer flags. If the JSON is missing or fails to
	 * parse, or the channel lookup fails, no playback is requested.
	 */
	private void firstCastVideoFragment() {

		final RemoteMediaClient remoteMediaClient = mChromecastHandler.getChromecastPlayer().getRemoteMediaClient();
		if (remoteMediaClient == null) {
			return;
		}
		final MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();

		Channel channel = null;
		Program program = null;
		Record record = null;
		String eventid = null;
		// cast type: 0 live, 1 timeshift, 2 PVR, 3 VOD
		int castType = -1;
		String vodId = null;
		boolean isSeries = false;
		boolean vodIsTrailer = false;
		if (mediaInfo != null) {
			JSONObject jsonObject = mediaInfo.getCustomData();
			if (jsonObject != null) {
				Timber.d("jsonObject" + jsonObject);
				try {
					castType = jsonObject.getInt("type");
					eventid = jsonObject.getString("id");
					if (!jsonObject.isNull("vodId")) {
						vodId = jsonObject.getString("vodId");

						isSeries = jsonObject.getBoolean("series");
						vodIsTrailer = jsonObject.getBoolean("trailer");
					}

					if (castType == 0) {
						channel = PlaylistContainer.INSTANCE.getChannelById(eventid);
					} else {
						program = new Program();
						program.eventId = eventid;
						String[] ids = eventid.split(":");
						program.channelId = ids[0];
						record = new Record();

						String idRecord = mAppPreferences.getIdRecord();
						record.setRecordId(idRecord);
						record.eventProgram = program;
					}
				} catch (JSONException e) {
					Timber.e(e, "jsonException in firstCastVideo");
				}
			}
		}
		if (channel != null || program != null) {
			PlaybackEvent event = null;
			switch (castType) {
				case 0:
					event = new PlayLiveVideoEvent(channel);
					break;
				case 1:
					event = new PlayTimeShiftEvent(program);
					break;
				case 2:
					// PVR playback needs a stored record id. Without one, the cast session is
					// ended instead.
					if (!(record.getRecordId() == null)) {
						event = new PlayPVREvent(record);
					} else {
						mChromecastHandler.onChromecastTerminated();
					}
					break;
				case 3:
					// VOD needs an entry detail fetch first. Playback is requested from its
					// result, and a failure is shown as a message.
					final Integer finalVodId = Integer.parseInt(vodId);
					final Integer finalEntryId = Integer.parseInt(eventid);
					final Boolean finalIsSeries = isSeries;
					final Boolean finalIsTrailer = vodIsTrailer;
					mSubscriptions.add(
							mVodRepository.getEntryDetail(Integer.parseInt(eventid))
									.compose(Util.applySchedulers())
									.subscribe(
											vodEntry -> {
												PlayVodEvent playVodEvent = new PlayVodEvent(
																finalVodId,
																finalEntryId,
																finalIsSeries,
																vodEntry,
																0,
																finalIsTrailer);
												// Called directly rather than posted, so the
												// rooted-device, Wi-Fi-only and mobile-data gates of
												// onRequestPlayback still apply.
												onRequestPlayback(new RequestPlaybackEvent(playVodEvent));
											},
											throwable -> {
												onShowMessage(new ShowMessageEvent(throwable));
											}
									)
					);
					break;
				default:
					// An unknown cast type, including -1 left by a parse failure, ends the cast
					// session.
					mChromecastHandler.onChromecastTerminated();
					break;
			}
			if (event != null) {
				onRequestPlayback(new RequestPlaybackEvent(event));
			}
		}

	}

	public LoginFragment getLoginFragment() {
		return null;
	}
}
