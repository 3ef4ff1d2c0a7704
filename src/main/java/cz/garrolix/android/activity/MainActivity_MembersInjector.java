/*
 * Fills the dependency fields of a MainActivity instance from a fixed set of javax.inject.Provider
 * objects, following the Dagger MembersInjector contract. The providers arrive through the
 * constructor or the static create factory and are held in final fields, so one injector can serve
 * many activity instances. injectMembers asks each provider for a value and passes it to a
 * matching public static setter, which writes it straight into the activity's field. The
 * ScheduledTask provider is asked six times, once per task field. Nothing is cached between calls,
 * so each injection sees whatever the providers return at that moment.
 */
package cz.garrolix.android.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;

import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.drm.DrmUtil;
import cz.garrolix.android.dependencies.MainActivityViewModelProvider;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.android.vod.repository.VodRepository;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds 45 providers and performs 50 field writes per injection, because one provider is shared by
 * six ScheduledTask fields on the activity.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than the values they produce, so no dependency is built until
   * injectMembers runs, and each run asks every provider again.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ApiWrapper> mApiWrapperProvider;

  private final Provider<VodRepository> mVodRepositoryProvider;

  private final Provider<StreamTypeInfo> mStreamTypeInfoProvider;

  /**
   * This single provider feeds six activity fields: the close-VOD-category-drawer, close-drawers,
   * mobile-data-warning, refresh-toolbar-title, hardware-monitor and network-availability tasks.
   * Each field gets its own get() call, so whether they hold distinct objects depends entirely on
   * what this provider returns per call.
   */
  private final Provider<ScheduledTask> mScheduledTaskProvider;

  /**
   * Supplies the mResources field. The activity's own resources are not consulted anywhere in this
   * class.
   */
  private final Provider<Resources> mResourcesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<Security> mSecurityProvider;

  /**
   * Despite the name, this is a javax.inject.Provider of ColorProvider; its get() result is what
   * lands in the activity's mColorProvider field.
   */
  private final Provider<ColorProvider> mColorProvider;

  private final Provider<DrmUtil> mDrmUtilProvider;

  private final Provider<CpuUsageTracker> mCpuUsageTrackerProvider;

  private final Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider;

  private final Provider<HwInfo> mHwInfoProvider;

  private final Provider<PinLockUtil> mPinLockUtilProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider;

  private final Provider<DeviceTypeUtil> mDeviceTypeUtilProvider;

  /**
   * Feeds mMobileDataTimer, a SimpleRepeatedTimer, and is separate from the ScheduledTask provider
   * used by the mobile data warning task.
   */
  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  /**
   * A javax.inject.Provider whose get() yields the UiConstantsProvider object stored on the
   * activity under the same field name.
   */
  private final Provider<UiConstantsProvider> mUiConstantsProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  private final Provider<ChromecastHandler> mChromecastHandlerProvider;

  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<DeviceReportSensor> mDeviceReportSensorProvider;

  private final Provider<ConfigUtil> mConfigUtilProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  private final Provider<MainActivityScreenManager> mScreenManagerProvider;

  private final Provider<MainActivityMenuManager> mMenuManagerProvider;

  /**
   * A javax.inject.Provider of MainActivityViewModelProvider, so the activity receives the view
   * model provider object itself, not this wrapper.
   */
  private final Provider<MainActivityViewModelProvider> mMainActivityViewModelProvider;

  /**
   * A javax.inject.Provider whose get() yields the StyledResourceProvider object stored on the
   * activity under the same field name.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<MessageHandler> mMessageHandlerProvider;

  /**
   * This and the eight providers below each supply one screen factory type; each feeds exactly one
   * activity field.
   */
  private final Provider<EpgScreenFactory> mEpgScreenFactoryProvider;

  private final Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider;

  private final Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider;

  private final Provider<VideoScreenFactory> mVideoScreenFactoryProvider;

  private final Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider;

  private final Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider;

  private final Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider;

  private final Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider;

  private final Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider;

  /**
   * Stores each provider without calling it, so constructing the injector creates no dependencies.
   * A null provider is accepted here and fails only later, with NullPointerException at its get()
   * call inside injectMembers. Every parameter has a distinct Provider type, so swapping two
   * arguments fails to compile rather than silently miswiring.
   */
  public MainActivity_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<StreamTypeInfo> mStreamTypeInfoProvider,
      Provider<ScheduledTask> mScheduledTaskProvider,
      Provider<Resources> mResourcesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<Security> mSecurityProvider,
      Provider<ColorProvider> mColorProvider,
      Provider<DrmUtil> mDrmUtilProvider,
      Provider<CpuUsageTracker> mCpuUsageTrackerProvider,
      Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider,
      Provider<HwInfo> mHwInfoProvider,
      Provider<PinLockUtil> mPinLockUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ChromecastHandler> mChromecastHandlerProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainActivityScreenManager> mScreenManagerProvider,
      Provider<MainActivityMenuManager> mMenuManagerProvider,
      Provider<MainActivityViewModelProvider> mMainActivityViewModelProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<MessageHandler> mMessageHandlerProvider,
      Provider<EpgScreenFactory> mEpgScreenFactoryProvider,
      Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider,
      Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider,
      Provider<VideoScreenFactory> mVideoScreenFactoryProvider,
      Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider,
      Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider,
      Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider,
      Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider,
      Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider) {
    // Every field is final, so leaving any of these assignments out stops the class from
    // compiling. Parameters and assignments run in the same order for easy cross-checking.
    this.mApiProvider = mApiProvider;
    this.mApiWrapperProvider = mApiWrapperProvider;
    this.mVodRepositoryProvider = mVodRepositoryProvider;
    this.mStreamTypeInfoProvider = mStreamTypeInfoProvider;
    this.mScheduledTaskProvider = mScheduledTaskProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mColorProvider = mColorProvider;
    this.mDrmUtilProvider = mDrmUtilProvider;
    this.mCpuUsageTrackerProvider = mCpuUsageTrackerProvider;
    this.mHwResourcesInfoFormatterProvider = mHwResourcesInfoFormatterProvider;
    this.mHwInfoProvider = mHwInfoProvider;
    this.mPinLockUtilProvider = mPinLockUtilProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCapabilitiesInfoUtilProvider = mCapabilitiesInfoUtilProvider;
    this.mDeviceTypeUtilProvider = mDeviceTypeUtilProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
    this.mUiConstantsProvider = mUiConstantsProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
    this.mChromecastHandlerProvider = mChromecastHandlerProvider;
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mDeviceReportSensorProvider = mDeviceReportSensorProvider;
    this.mConfigUtilProvider = mConfigUtilProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mScreenManagerProvider = mScreenManagerProvider;
    this.mMenuManagerProvider = mMenuManagerProvider;
    this.mMainActivityViewModelProvider = mMainActivityViewModelProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mMessageHandlerProvider = mMessageHandlerProvider;
    this.mEpgScreenFactoryProvider = mEpgScreenFactoryProvider;
    this.mVodEntryScreenFactoryProvider = mVodEntryScreenFactoryProvider;
    this.mVodEntriesScreenFactoryProvider = mVodEntriesScreenFactoryProvider;
    this.mVideoScreenFactoryProvider = mVideoScreenFactoryProvider;
    this.mVodShoppingItemsScreenFactoryProvider = mVodShoppingItemsScreenFactoryProvider;
    this.mVodShoppingItemScreenFactoryProvider = mVodShoppingItemScreenFactoryProvider;
    this.mVodAllCategoriesScreenFactoryProvider = mVodAllCategoriesScreenFactoryProvider;
    this.mWebViewDialogScreenFactoryProvider = mWebViewDialogScreenFactoryProvider;
    this.mOrderStatusScreenFactoryProvider = mOrderStatusScreenFactoryProvider;
  }

  /**
   * Static factory taking the same 45 providers in the same order as the constructor. It adds no
   * checks or defaults and returns the interface type, so callers depend only on MembersInjector
   * of MainActivity.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider,
      Provider<VodRepository> mVodRepositoryProvider,
      Provider<StreamTypeInfo> mStreamTypeInfoProvider,
      Provider<ScheduledTask> mScheduledTaskProvider,
      Provider<Resources> mResourcesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<Security> mSecurityProvider,
      Provider<ColorProvider> mColorProvider,
      Provider<DrmUtil> mDrmUtilProvider,
      Provider<CpuUsageTracker> mCpuUsageTrackerProvider,
      Provider<HwResourcesInfoFormatter> mHwResourcesInfoFormatterProvider,
      Provider<HwInfo> mHwInfoProvider,
      Provider<PinLockUtil> mPinLockUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ChromecastHandler> mChromecastHandlerProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainActivityScreenManager> mScreenManagerProvider,
      Provider<MainActivityMenuManager> mMenuManagerProvider,
      Provider<MainActivityViewModelProvider> mMainActivityViewModelProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<MessageHandler> mMessageHandlerProvider,
      Provider<EpgScreenFactory> mEpgScreenFactoryProvider,
      Provider<VodEntryScreenFactory> mVodEntryScreenFactoryProvider,
      Provider<VodEntriesScreenFactory> mVodEntriesScreenFactoryProvider,
      Provider<VideoScreenFactory> mVideoScreenFactoryProvider,
      Provider<VodShoppingItemsScreenFactory> mVodShoppingItemsScreenFactoryProvider,
      Provider<VodShoppingItemScreenFactory> mVodShoppingItemScreenFactoryProvider,
      Provider<VodAllCategoriesScreenFactory> mVodAllCategoriesScreenFactoryProvider,
      Provider<WebViewDialogScreenFactory> mWebViewDialogScreenFactoryProvider,
      Provider<OrderStatusScreenFactory> mOrderStatusScreenFactoryProvider) {
    // Forwards every argument unchanged by position. If a dependency is added or removed, this
    // list, the constructor signature and the field list must all change together.
    return new MainActivity_MembersInjector(
        mApiProvider,
        mApiWrapperProvider,
        mVodRepositoryProvider,
        mStreamTypeInfoProvider,
        mScheduledTaskProvider,
        mResourcesProvider,
        mBusProvider,
        mNetInfoProvider,
        mAccountPreferencesProvider,
        mAppPreferencesProvider,
        mSharedPreferencesProvider,
        mAccountManagerUtilProvider,
        mSecurityProvider,
        mColorProvider,
        mDrmUtilProvider,
        mCpuUsageTrackerProvider,
        mHwResourcesInfoFormatterProvider,
        mHwInfoProvider,
        mPinLockUtilProvider,
        mToastFactoryProvider,
        mCapabilitiesInfoUtilProvider,
        mDeviceTypeUtilProvider,
        mMobileDataTimerProvider,
        mUiConstantsProvider,
        mRestartWrapperProvider,
        mChromecastHandlerProvider,
        mCollectorApiProvider,
        mDeviceReportSensorProvider,
        mConfigUtilProvider,
        mCollectorPreferencesProvider,
        mWebPageOpenUiHelperProvider,
        mScreenManagerProvider,
        mMenuManagerProvider,
        mMainActivityViewModelProvider,
        mStyledResourceProvider,
        mMessageHandlerProvider,
        mEpgScreenFactoryProvider,
        mVodEntryScreenFactoryProvider,
        mVodEntriesScreenFactoryProvider,
        mVideoScreenFactoryProvider,
        mVodShoppingItemsScreenFactoryProvider,
        mVodShoppingItemScreenFactoryProvider,
        mVodAllCategoriesScreenFactoryProvider,
        mWebViewDialogScreenFactoryProvider,
        mOrderStatusScreenFactoryProvider);
  }

  /**
   * Runs fifty steps in a fixed order; each step calls provider.get() and then a static setter.
   * get() is evaluated before its setter writes, so a provider that throws leaves the fields set
   * earlier in this method filled and all later ones untouched. A null instance fails with
   * NullPointerException at the first write, after mApiProvider has already produced a value.
   * Calling this twice on the same activity replaces every field with fresh provider results.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The setters are independent field writes, so the order here matters only through whatever
    // side effects the providers' get() calls have on one another.
    injectMApi(instance, mApiProvider.get());
    injectMApiWrapper(instance, mApiWrapperProvider.get());
    injectMVodRepository(instance, mVodRepositoryProvider.get());
    injectMStreamTypeInfo(instance, mStreamTypeInfoProvider.get());
    // These four task fields, plus mHwMonitorTask and mNetworkAvailabilityCheckTask further down,
    // each draw from mScheduledTaskProvider with a separate get() call. If that provider returns
    // the same object every time, all six fields share one ScheduledTask, and state changed
    // through one field is visible through the other five.
    injectMCloseVodCategoryDrawerTask(instance, mScheduledTaskProvider.get());
    injectMCloseDrawersTask(instance, mScheduledTaskProvider.get());
    injectMMobileDataWarningTask(instance, mScheduledTaskProvider.get());
    injectMRefreshToolbarTitleTask(instance, mScheduledTaskProvider.get());
    // The value comes from the injected Resources provider, not from the activity, so the
    // activity's field reflects whatever that binding supplies.
    injectMResources(instance, mResourcesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    // mColorProvider here is the Provider field; its get() result, a ColorProvider, is what the
    // setter stores.
    injectMColorProvider(instance, mColorProvider.get());
    injectMDrmUtil(instance, mDrmUtilProvider.get());
    injectMCpuUsageTracker(instance, mCpuUsageTrackerProvider.get());
    injectMHwResourcesInfoFormatter(instance, mHwResourcesInfoFormatterProvider.get());
    injectMHwInfo(instance, mHwInfoProvider.get());
    // The fifth get() on mScheduledTaskProvider in this method. It sits between the hardware info
    // fields and the PIN lock field, and there is no provider dedicated to this task.
    injectMHwMonitorTask(instance, mScheduledTaskProvider.get());
    injectMPinLockUtil(instance, mPinLockUtilProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCapabilitiesInfoUtil(instance, mCapabilitiesInfoUtilProvider.get());
    injectMDeviceTypeUtil(instance, mDeviceTypeUtilProvider.get());
    // The timer comes from its own SimpleRepeatedTimer provider, independent of the ScheduledTask
    // written to mMobileDataWarningTask earlier.
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
    injectMUiConstantsProvider(instance, mUiConstantsProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
    injectMChromecastHandler(instance, mChromecastHandlerProvider.get());
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMDeviceReportSensor(instance, mDeviceReportSensorProvider.get());
    injectMConfigUtil(instance, mConfigUtilProvider.get());
    injectMCollectorPreferences(instance, mCollectorPreferencesProvider.get());
    // The sixth and last get() on mScheduledTaskProvider per injection. Adding another
    // ScheduledTask field means another call like this, not a new provider.
    injectMNetworkAvailabilityCheckTask(instance, mScheduledTaskProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMScreenManager(instance, mScreenManagerProvider.get());
    injectMMenuManager(instance, mMenuManagerProvider.get());
    // The right-hand get() unwraps the javax.inject.Provider; the activity field receives the
    // MainActivityViewModelProvider object itself.
    injectMMainActivityViewModelProvider(instance, mMainActivityViewModelProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMMessageHandler(instance, mMessageHandlerProvider.get());
    // The nine screen factory writes come last, after the screen and menu managers; each factory
    // has its own provider.
    injectMEpgScreenFactory(instance, mEpgScreenFactoryProvider.get());
    injectMVodEntryScreenFactory(instance, mVodEntryScreenFactoryProvider.get());
    injectMVodEntriesScreenFactory(instance, mVodEntriesScreenFactoryProvider.get());
    injectMVideoScreenFactory(instance, mVideoScreenFactoryProvider.get());
    injectMVodShoppingItemsScreenFactory(instance, mVodShoppingItemsScreenFactoryProvider.get());
    injectMVodShoppingItemScreenFactory(instance, mVodShoppingItemScreenFactoryProvider.get());
    injectMVodAllCategoriesScreenFactory(instance, mVodAllCategoriesScreenFactoryProvider.get());
    injectMWebViewDialogScreenFactory(instance, mWebViewDialogScreenFactoryProvider.get());
    // Final write. No step in this method checks for null, so a provider that returns null leaves
    // the matching activity field null.
    injectMOrderStatusScreenFactory(instance, mOrderStatusScreenFactoryProvider.get());
  }

  /**
   * Each public static setter below writes one field directly, so the matching MainActivity field
   * must stay non-private and in this package. A setter can also be called alone to set one
   * dependency without running the others.
   */
  public static void injectMApi(MainActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  /**
   * Writes mApiWrapper independently of mApi; the two come from separate providers and nothing
   * here links them.
   */
  public static void injectMApiWrapper(MainActivity instance, ApiWrapper mApiWrapper) {
    instance.mApiWrapper = mApiWrapper;
  }

  /**
   * Assigns whatever VodRepository is passed, including null; there is no validation.
   */
  public static void injectMVodRepository(MainActivity instance, VodRepository mVodRepository) {
    instance.mVodRepository = mVodRepository;
  }

  public static void injectMStreamTypeInfo(MainActivity instance, StreamTypeInfo mStreamTypeInfo) {
    instance.mStreamTypeInfo = mStreamTypeInfo;
  }

  /**
   * The task setters accept any ScheduledTask. Only the field it is written to ties an instance to
   * the drawer, warning or toolbar role.
   */
  public static void injectMCloseVodCategoryDrawerTask(
      MainActivity instance, ScheduledTask mCloseVodCategoryDrawerTask) {
    instance.mCloseVodCategoryDrawerTask = mCloseVodCategoryDrawerTask;
  }

  /**
   * Same shape as the other task setters; passing in the object already held by another task field
   * makes the two fields share it.
   */
  public static void injectMCloseDrawersTask(
      MainActivity instance, ScheduledTask mCloseDrawersTask) {
    instance.mCloseDrawersTask = mCloseDrawersTask;
  }

  public static void injectMMobileDataWarningTask(
      MainActivity instance, ScheduledTask mMobileDataWarningTask) {
    instance.mMobileDataWarningTask = mMobileDataWarningTask;
  }

  public static void injectMRefreshToolbarTitleTask(
      MainActivity instance, ScheduledTask mRefreshToolbarTitleTask) {
    instance.mRefreshToolbarTitleTask = mRefreshToolbarTitleTask;
  }

  /**
   * Overwrites mResources with the supplied object.
   */
  public static void injectMResources(MainActivity instance, Resources mResources) {
    instance.mResources = mResources;
  }

  /**
   * Writes the MainThreadBus reference; registration or posting, if any, happens outside this
   * class.
   */
  public static void injectMBus(MainActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMNetInfo(MainActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAccountPreferences(
      MainActivity instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAppPreferences(MainActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMSharedPreferences(
      MainActivity instance, SharedPreferences mSharedPreferences) {
    // Stored separately from mAccountPreferences and mAppPreferences; each of the three comes from
    // its own provider, with no link between them in this class.
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMAccountManagerUtil(
      MainActivity instance, AccountManagerUtil mAccountManagerUtil) {
    // Assigns the account manager helper; nothing is called on it here.
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMSecurity(MainActivity instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  public static void injectMColorProvider(MainActivity instance, ColorProvider mColorProvider) {
    instance.mColorProvider = mColorProvider;
  }

  public static void injectMDrmUtil(MainActivity instance, DrmUtil mDrmUtil) {
    instance.mDrmUtil = mDrmUtil;
  }

  public static void injectMCpuUsageTracker(MainActivity instance, CpuUsageTracker mCpuUsageTracker) {
    instance.mCpuUsageTracker = mCpuUsageTracker;
  }

  public static void injectMHwResourcesInfoFormatter(
      MainActivity instance, HwResourcesInfoFormatter mHwResourcesInfoFormatter) {
    instance.mHwResourcesInfoFormatter = mHwResourcesInfoFormatter;
  }

  public static void injectMHwInfo(MainActivity instance, HwInfo mHwInfo) {
    instance.mHwInfo = mHwInfo;
  }

  /**
   * Takes the ScheduledTask that injectMembers obtains from the shared task provider, the same
   * source as the drawer and toolbar tasks.
   */
  public static void injectMHwMonitorTask(MainActivity instance, ScheduledTask mHwMonitorTask) {
    instance.mHwMonitorTask = mHwMonitorTask;
  }

  public static void injectMPinLockUtil(MainActivity instance, PinLockUtil mPinLockUtil) {
    instance.mPinLockUtil = mPinLockUtil;
  }

  public static void injectMToastFactory(MainActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMCapabilitiesInfoUtil(
      MainActivity instance, CapabilitiesInfoUtil mCapabilitiesInfoUtil) {
    instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtil;
  }

  public static void injectMDeviceTypeUtil(MainActivity instance, DeviceTypeUtil mDeviceTypeUtil) {
    instance.mDeviceTypeUtil = mDeviceTypeUtil;
  }

  public static void injectMMobileDataTimer(
      MainActivity instance, SimpleRepeatedTimer mMobileDataTimer) {
    // The field receives the SimpleRepeatedTimer as given; starting or stopping it is not done
    // here.
    instance.mMobileDataTimer = mMobileDataTimer;
  }

  public static void injectMUiConstantsProvider(
      MainActivity instance, UiConstantsProvider mUiConstantsProvider) {
    instance.mUiConstantsProvider = mUiConstantsProvider;
  }

  public static void injectMRestartWrapper(MainActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }

  public static void injectMChromecastHandler(
      MainActivity instance, ChromecastHandler mChromecastHandler) {
    // Direct write of the handler reference; no lifecycle calls are made on it here.
    instance.mChromecastHandler = mChromecastHandler;
  }

  public static void injectMCollectorApi(MainActivity instance, CollectorApi mCollectorApi) {
    // Stores the collector API object alongside mCollectorPreferences, which has its own setter
    // below; the two are set by separate steps.
    instance.mCollectorApi = mCollectorApi;
  }

  public static void injectMDeviceReportSensor(
      MainActivity instance, DeviceReportSensor mDeviceReportSensor) {
    instance.mDeviceReportSensor = mDeviceReportSensor;
  }

  public static void injectMConfigUtil(MainActivity instance, ConfigUtil mConfigUtil) {
    instance.mConfigUtil = mConfigUtil;
  }

  public static void injectMCollectorPreferences(
      MainActivity instance, CollectorPreferences mCollectorPreferences) {
    instance.mCollectorPreferences = mCollectorPreferences;
  }

  public static void injectMNetworkAvailabilityCheckTask(
      MainActivity instance, ScheduledTask mNetworkAvailabilityCheckTask) {
    // Last of the six ScheduledTask setters; it is written after the collector fields in
    // injectMembers order.
    instance.mNetworkAvailabilityCheckTask = mNetworkAvailabilityCheckTask;
  }

  public static void injectMWebPageOpenUiHelper(
      MainActivity instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  public static void injectMScreenManager(
      MainActivity instance, MainActivityScreenManager mScreenManager) {
    // The screen manager and menu manager are written one after the other in injectMembers, ahead
    // of the view model provider and the screen factories.
    instance.mScreenManager = mScreenManager;
  }

  public static void injectMMenuManager(
      MainActivity instance, MainActivityMenuManager mMenuManager) {
    instance.mMenuManager = mMenuManager;
  }

  public static void injectMMainActivityViewModelProvider(
      MainActivity instance, MainActivityViewModelProvider mMainActivityViewModelProvider) {
    // Stores a MainActivityViewModelProvider object, not a javax.inject.Provider; the naming
    // matches the Provider field on this injector.
    instance.mMainActivityViewModelProvider = mMainActivityViewModelProvider;
  }

  public static void injectMStyledResourceProvider(
      MainActivity instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMMessageHandler(MainActivity instance, MessageHandler mMessageHandler) {
    // Assigns the message handler; any messages it carries are handled elsewhere.
    instance.mMessageHandler = mMessageHandler;
  }

  public static void injectMEpgScreenFactory(
      MainActivity instance, EpgScreenFactory mEpgScreenFactory) {
    // First of nine screen factory setters. All nine follow the same single-assignment pattern,
    // with no cross-checks between factories.
    instance.mEpgScreenFactory = mEpgScreenFactory;
  }

  public static void injectMVodEntryScreenFactory(
      MainActivity instance, VodEntryScreenFactory mVodEntryScreenFactory) {
    instance.mVodEntryScreenFactory = mVodEntryScreenFactory;
  }

  public static void injectMVodEntriesScreenFactory(
      MainActivity instance, VodEntriesScreenFactory mVodEntriesScreenFactory) {
    instance.mVodEntriesScreenFactory = mVodEntriesScreenFactory;
  }

  public static void injectMVideoScreenFactory(
      MainActivity instance, VideoScreenFactory mVideoScreenFactory) {
    instance.mVideoScreenFactory = mVideoScreenFactory;
  }

  /**
   * Shopping items and single shopping item factories have separate setters and providers, so each
   * can be replaced on its own.
   */
  public static void injectMVodShoppingItemsScreenFactory(
      MainActivity instance, VodShoppingItemsScreenFactory mVodShoppingItemsScreenFactory) {
    instance.mVodShoppingItemsScreenFactory = mVodShoppingItemsScreenFactory;
  }

  public static void injectMVodShoppingItemScreenFactory(
      MainActivity instance, VodShoppingItemScreenFactory mVodShoppingItemScreenFactory) {
    instance.mVodShoppingItemScreenFactory = mVodShoppingItemScreenFactory;
  }

  public static void injectMVodAllCategoriesScreenFactory(
      MainActivity instance, VodAllCategoriesScreenFactory mVodAllCategoriesScreenFactory) {
    instance.mVodAllCategoriesScreenFactory = mVodAllCategoriesScreenFactory;
  }

  public static void injectMWebViewDialogScreenFactory(
      MainActivity instance, WebViewDialogScreenFactory mWebViewDialogScreenFactory) {
    // Stores the web view dialog factory. mWebPageOpenUiHelper is set by its own setter earlier,
    // independently of this one.
    instance.mWebViewDialogScreenFactory = mWebViewDialogScreenFactory;
  }

  public static void injectMOrderStatusScreenFactory(
      MainActivity instance, OrderStatusScreenFactory mOrderStatusScreenFactory) {
    // Last setter, matching the last step of injectMembers; adding a new dependency needs a new
    // field, constructor and create parameter, setter and injectMembers step.
    instance.mOrderStatusScreenFactory = mOrderStatusScreenFactory;
  }
}
