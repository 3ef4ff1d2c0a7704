/*
 * Wires the application's object graph using Dagger's runtime helpers. The constructor fills a
 * chain of Provider fields, each one fed by providers assigned before it. The inject methods then
 * pull values from those providers to fill the fields of activities, fragments and other objects
 * that callers pass in. Providers wrapped in DoubleCheck keep one instance for the life of the
 * component, while bare factory fields and the private get methods create a new object on every
 * call. Two inner subcomponents, one per ActivityModule and one per ActivityNativeModule, add
 * providers bound to an activity and read the outer component's fields directly. Construction goes
 * only through Builder, whose build requires an ApplicationModule and fills every other module
 * with a default instance.
 */
package cz.garrolix.android.dependencies;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.gms.cast.framework.CastContext;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BaseApplication_CrashHandler_Factory;
import cz.garrolix.android.BaseApplication_MembersInjector;
import cz.garrolix.android.ChromecastHandler;
import cz.garrolix.android.ChromecastHandler_Factory;
import cz.garrolix.android.NetworkChangeReceiver;
import cz.garrolix.android.NetworkChangeReceiver_MembersInjector;
import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.OkHttpClientBuilderHelper_Factory;
import cz.garrolix.android.activity.AboutActivity;
import cz.garrolix.android.activity.AboutActivity_MembersInjector;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.ApiUrlActivity_MembersInjector;
import cz.garrolix.android.activity.DebugActivity;
import cz.garrolix.android.activity.DebugActivity_MembersInjector;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.EntryActivity_MembersInjector;
import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.activity.LoginActivity_MembersInjector;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.activity.MainActivityViewModel_Factory;
import cz.garrolix.android.activity.MainActivity_MembersInjector;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity_MembersInjector;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.activity.SettingsActivity_MembersInjector;
import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.adapter.EpisodesAdapter_Factory;
import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.adapter.ProgramAdapter_Factory;
import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.PvrAdapter_Factory;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.adapter.SearchAdapter_Factory;
import cz.garrolix.android.auth.StvAccountAuthenticator;
import cz.garrolix.android.auth.StvAccountAuthenticator_MembersInjector;
import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.CollectorApi_Factory;
import cz.garrolix.android.collector.reporter.ConfigReporter;
import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.core.account.AccountInfo;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.account.AccountManagerUtil_Factory;
import cz.garrolix.android.core.account.AccountRetriever;
import cz.garrolix.android.core.account.AccountRetriever_Factory;
import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.core.entity.SessionData_Factory;
import cz.garrolix.android.core.repository.BaseRepositoryKT;
import cz.garrolix.android.core.repository.BaseRepositoryKT_Factory;
import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.repository.ShoppingRepository_Factory;
import cz.garrolix.android.core.screens.WebViewPresenter_Factory;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.RestartWrapperImpl;
import cz.garrolix.android.core.util.RestartWrapperImpl_Factory;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.StyledResourceProvider_Factory;
import cz.garrolix.android.core.util.WebServiceUrlUtil;
import cz.garrolix.android.core.util.WebServiceUrlUtil_Factory;
import cz.garrolix.android.core.util.drm.DrmInfoConverter;
import cz.garrolix.android.core.util.drm.DrmInfoConverter_Factory;
import cz.garrolix.android.core.util.drm.DrmUrlBuilder;
import cz.garrolix.android.core.util.drm.DrmUrlBuilder_Factory;
import cz.garrolix.android.core.util.drm.DrmUrlUtil;
import cz.garrolix.android.core.util.drm.DrmUrlUtil_Factory;
import cz.garrolix.android.core.util.drm.DrmUtil;
import cz.garrolix.android.core.util.drm.DrmUtil_Factory;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideActivityFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideActivityStyledResourceProviderFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideFragmentManagerFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideLayoutInflaterFactory;
import cz.garrolix.android.dependencies.modules.ActivityModule_ProvideMainActivityViewModelFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideActivityFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideActivityStyledResourceProviderFactory;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule_ProvideLayoutInflaterFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideAccountManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideActivityManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideCastContextFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideConnectivityManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideContextFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideHttpCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideInputMethodManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePackageManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePackageNameFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoCacheDirFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoCacheFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvidePicassoFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideResourcesFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideSharedPreferencesFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideUncaughtExceptionHandlerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProvideWifiManagerFactory;
import cz.garrolix.android.dependencies.modules.AndroidModule_ProviderContentResolverFactory;
import cz.garrolix.android.dependencies.modules.ApiModule;
import cz.garrolix.android.dependencies.modules.ApiModule_ProvideApiCallsFactory;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.dependencies.modules.ApplicationModule_ProvideMainThreadBusFactory;
import cz.garrolix.android.dependencies.modules.ApplicationModule_ProvidesApplicationFactory;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule_IsDebugModeEnabledFactory;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule_ProvideDrmTypeFactory;
import cz.garrolix.android.dependencies.modules.ConfigModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule_ProvideNetInfoFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideChromecastPlayerCapabilitiesFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideChromecastPlayerInfoProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideChunkInfoCacheFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDashChunkSourceFactoryFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDataSourceFactoryFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDefaultBandwidthMeterFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDevicePlayerCapabilitiesFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDevicePlayerInfoProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideDrmSchemeUuidFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideExoPlayerHandlerFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideMediaCodecListProviderFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvidePlayerTypeFactory;
import cz.garrolix.android.dependencies.modules.PlayerModule_ProvideTrackSelectorFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule;
import cz.garrolix.android.dependencies.modules.PreferencesModule_IsDebugModeEnabledFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideApiUrlFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideDeviceIdProviderFactory;
import cz.garrolix.android.dependencies.modules.PreferencesModule_ProvideDrmPreferencesFactory;
import cz.garrolix.android.dependencies.modules.RepositoryModule;
import cz.garrolix.android.dependencies.modules.RepositoryModule_ProvideTimedDataRepositoryFactory;
import cz.garrolix.android.dependencies.modules.RepositoryModule_ProvidesLoginRepositoryFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideAccountTypeFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideAllCategoriesStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideBackArrowDrawableFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideH265EnabledKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideMainActivityFragmentContainerIdFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideMobileDataWarningsKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvidePlayStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvidePlayerTypeKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvidePreviewSeekerHeightFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvidePreviewSeekerWidthFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideScreenOrientationKeyStringFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory;
import cz.garrolix.android.dependencies.modules.ResourcesModule_ProvideWillBeRecordedStringFactory;
import cz.garrolix.android.dependencies.modules.ScreenModule;
import cz.garrolix.android.dependencies.modules.ScreenModule_ProvideHomeScreenFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideHwInfoFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideMobileDataTimerFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideRestartWrapperFactory;
import cz.garrolix.android.dependencies.modules.UtilitiesModule_ProvideSecurityFactory;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.flavor.FlavorCustomizations_Factory;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.formatsupport.FormatSupport_Factory;
import cz.garrolix.android.formatsupport.H264FormatSupport;
import cz.garrolix.android.formatsupport.H264FormatSupport_Factory;
import cz.garrolix.android.formatsupport.H265FormatSupport;
import cz.garrolix.android.formatsupport.H265FormatSupport_Factory;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.fragment.ApiDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.ChannelsDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.CrashDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.EpisodesDrawerFragment;
import cz.garrolix.android.fragment.EpisodesDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.LoginFragment_MembersInjector;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.NewEpgFragment;
import cz.garrolix.android.fragment.NewEpgFragment_MembersInjector;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ProgramDialogFragment;
import cz.garrolix.android.fragment.ProgramDialogFragment_MembersInjector;
import cz.garrolix.android.fragment.ProgramsDrawerFragment;
import cz.garrolix.android.fragment.ProgramsDrawerFragment_MembersInjector;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.fragment.SettingsFragment_MembersInjector;
import cz.garrolix.android.media.ModernMediaController;
import cz.garrolix.android.media.ModernMediaController_MembersInjector;
import cz.garrolix.android.media.player.ChromecastPlayer;
import cz.garrolix.android.media.player.ChromecastPlayer_Factory;
import cz.garrolix.android.media.player.ExoPlayerStv_Factory;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.media.player.PlayerTypeIdConverter;
import cz.garrolix.android.media.player.PlayerTypeIdConverter_Factory;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.android.media.player.StreamTypeInfo_Factory;
import cz.garrolix.android.media.player.exo.DashMediaSourceFactory_Factory;
import cz.garrolix.android.media.player.exo.DrmSessionManagerFactory;
import cz.garrolix.android.media.player.exo.DrmSessionManagerFactory_Factory;
import cz.garrolix.android.media.player.exo.ExoPlayerFactoryStv;
import cz.garrolix.android.media.player.exo.ExoPlayerFactoryStv_Factory;
import cz.garrolix.android.media.player.exo.ExtractorMediaSourceFactory_Factory;
import cz.garrolix.android.media.player.exo.FrameworkMediaDrmFactory;
import cz.garrolix.android.media.player.exo.FrameworkMediaDrmFactory_Factory;
import cz.garrolix.android.media.player.exo.HlsMediaSourceFactory_Factory;
import cz.garrolix.android.media.player.exo.HttpMediaDrmCallbackFactory_Factory;
import cz.garrolix.android.media.player.exo.SurfaceRenderView_Factory;
import cz.garrolix.android.media.player.ijk.MeasureHelper_Factory;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AccountPreferences_Factory;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.AppPreferences_Factory;
import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.preferences.DrmPreferencesImpl;
import cz.garrolix.android.preferences.DrmPreferencesImpl_Factory;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.repository.LoginRepository_MembersInjector;
import cz.garrolix.android.resourceinfo.CpuUsageReader;
import cz.garrolix.android.resourceinfo.CpuUsageReader_Factory;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.resourceinfo.TemperatureReader_Factory;
import cz.garrolix.android.screenmanager.MainActivityMenuManager;
import cz.garrolix.android.screenmanager.MainActivityMenuManager_Factory;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.screenmanager.MainActivityScreenManager_Factory;
import cz.garrolix.android.screenmanager.screens.EpgScreenFactory;
import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory_Factory;
import cz.garrolix.android.screenmanager.screens.OrderStatusScreenFactory;
import cz.garrolix.android.screenmanager.screens.VideoScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodAllCategoriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntriesScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodEntryScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemScreenFactory;
import cz.garrolix.android.screenmanager.screens.VodShoppingItemsScreenFactory;
import cz.garrolix.android.screenmanager.screens.WebViewDialogScreenFactory;
import cz.garrolix.android.screens.home.HomeContentFragment;
import cz.garrolix.android.screens.home.HomeContentFragment_MembersInjector;
import cz.garrolix.android.screens.home.HomeContentPresenter_Factory;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.video.VideoFragment_MembersInjector;
import cz.garrolix.android.screens.video.VideoViewModel;
import cz.garrolix.android.screens.video.VideoViewModel_Factory;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel_Factory;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelAdapter;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelAdapter_Factory;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment_MembersInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsAdapter;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsAdapter_Factory;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment_MembersInjector;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABAdapter_Factory;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment_MembersInjector;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment_MembersInjector;
import cz.garrolix.android.seekbarpreview.PicassoRequestCreator;
import cz.garrolix.android.seekbarpreview.PreviewCacher;
import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.android.seekbarpreview.PreviewSupplier;
import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.android.seekbarpreview.TimedDataRepositoryImpl_Factory;
import cz.garrolix.android.ui.VideoControllerView;
import cz.garrolix.android.ui.VideoControllerView_MembersInjector;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.ApiWrapper_Factory;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.AppVersionUtil_Factory;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.CapabilitiesInfoUtil_Factory;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.DeviceTypeUtil_Factory;
import cz.garrolix.android.util.HwResourcesInfoFormatter;
import cz.garrolix.android.util.HwResourcesInfoFormatter_Factory;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.util.LongClickListener_Factory;
import cz.garrolix.android.util.MessageHandler;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.util.PinLockUtil_Factory;
import cz.garrolix.android.util.PlayerBuildConfigUtil;
import cz.garrolix.android.util.PlayerBuildConfigUtil_Factory;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.SimpleRepeatedTimer_Factory;
import cz.garrolix.android.util.TimeFormatter;
import cz.garrolix.android.util.TimeFormatter_Factory;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.util.UiConstantsProvider_Factory;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.android.utils.AndroidVersionUtil_Factory;
import cz.garrolix.android.utils.AppInfoUtil;
import cz.garrolix.android.utils.AppInfoUtil_Factory;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.ColorProvider_Factory;
import cz.garrolix.android.utils.DrawableProvider;
import cz.garrolix.android.utils.DrawableProvider_Factory;
import cz.garrolix.android.utils.IntentChecker;
import cz.garrolix.android.utils.IntentChecker_Factory;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.ScheduledTask_Factory;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.ToastFactory_Factory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoDebug;
import cz.garrolix.android.utils.netinfo.NetInfoDebug_Factory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.android.utils.netinfo.NetInfoProvider_Factory;
import cz.garrolix.android.utils.netinfo.NetInfoRelease;
import cz.garrolix.android.utils.netinfo.NetInfoRelease_Factory;
import cz.garrolix.android.utils.web.BrowserUtil;
import cz.garrolix.android.utils.web.BrowserUtil_Factory;
import cz.garrolix.android.utils.web.WebPageOpenHelper;
import cz.garrolix.android.utils.web.WebPageOpenHelper_Factory;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper_Factory;
import cz.garrolix.android.vod.repository.VodRepository;
import cz.garrolix.android.vod.repository.VodRepository_Factory;
import cz.garrolix.android.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;
import cz.garrolix.android.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter_Factory;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemChannelsTabPresenter_Factory;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemPresenter_Factory;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemsPresenter_Factory;
import cz.garrolix.android.vod.util.Validator;
import cz.garrolix.android.vod.util.Validator_Factory;
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel_Factory;
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel;
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel_Factory;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Implements ApplicationComponent. All state lives in fields assigned once, by initialize and
 * initialize2 from the constructor, and nothing reassigns them later, so the inject methods and
 * subcomponent factories may run in any order after construction. Providers wrapped in DoubleCheck
 * lock around their first creation, so concurrent first callers still share a single instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<Context> provideContextProvider;

  // Cached for the component's lifetime, so BaseApplication and every HomeContentPresenter built
  // in an activity subcomponent receive the same SessionData object.
  private Provider<SessionData> sessionDataProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<MainThreadBus> provideMainThreadBusProvider;

  private Provider<AccountPreferences> accountPreferencesProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  // Account type string resolved once from Resources, then shared by ApiCalls, AccountManagerUtil,
  // EntryActivity and LoginActivity, so all of them see the identical value.
  private Provider<String> provideAccountTypeProvider;

  private Provider<AccountRetriever> accountRetrieverProvider;

  private Provider<AndroidVersionUtil> androidVersionUtilProvider;

  private Provider<AccountManagerUtil> accountManagerUtilProvider;

  private Provider<ToastFactory> toastFactoryProvider;

  private Provider<Resources> provideResourcesProvider;

  // Kept after construction because getCrashHandler and getActivityManager call AndroidModule's
  // proxy methods directly instead of going through a cached provider; the Builder is not
  // referenced after the constructor returns.
  private AndroidModule androidModule;

  private Provider<ApiCalls> provideApiCallsProvider;

  private Provider<CollectorApi> collectorApiProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<CpuUsageReader> cpuUsageReaderProvider;

  private Provider<TemperatureReader> temperatureReaderProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<NetInfoRelease> netInfoReleaseProvider;

  private Provider<NetInfoDebug> netInfoDebugProvider;

  // Unscoped flag read through PreferencesModule from AppPreferences; each get asks the module
  // again rather than returning a stored answer.
  private PreferencesModule_IsDebugModeEnabledFactory isDebugModeEnabledProvider;

  // Wraps the PreferencesModule flag through ConfigInfoModule. This is the flag handed to
  // NetInfoProvider; the inner one is not given to anything else.
  private ConfigInfoModule_IsDebugModeEnabledFactory isDebugModeEnabledProvider2;

  private Provider<NetInfoProvider> netInfoProvider;

  private Provider<NetInfo> provideNetInfoProvider;

  private Provider<ApiWrapper> apiWrapperProvider;

  private Provider<Security> provideSecurityProvider;

  private Provider<String> provideH265EnabledKeyStringProvider;

  private Provider<PinLockUtil> pinLockUtilProvider;

  private Provider<AppVersionUtil> appVersionUtilProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<FlavorCustomizations> flavorCustomizationsProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  private Provider<IntentChecker> intentCheckerProvider;

  private Provider<BrowserUtil> browserUtilProvider;

  private Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private Provider<Integer> provideWebPageOpenUiHelperErrorStrIdProvider;

  private Provider<WebPageOpenUiHelper> webPageOpenUiHelperProvider;

  private Provider<LoginRepository> providesLoginRepositoryProvider;

  // Both Chromecast player providers are unscoped, so each get of the capabilities asks the module
  // again for fresh player info.
  private PlayerModule_ProvideChromecastPlayerInfoProviderFactory provideChromecastPlayerInfoProvider;

  private PlayerModule_ProvideChromecastPlayerCapabilitiesFactory provideChromecastPlayerCapabilitiesProvider;

  private Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  private Provider<PlayerBuildConfigUtil> playerBuildConfigUtilProvider;

  private Provider<PlayerTypeIdConverter> playerTypeIdConverterProvider;

  private PlayerModule_ProvideMediaCodecListProviderFactory provideMediaCodecListProvider;

  private Provider<H264FormatSupport> h264FormatSupportProvider;

  private Provider<H265FormatSupport> h265FormatSupportProvider;

  private Provider<FormatSupport> formatSupportProvider;

  private Provider<RestartWrapperImpl> restartWrapperImplProvider;

  private Provider<RestartWrapper> provideRestartWrapperProvider;

  // Kept for getPlayerType, which calls PlayerModule directly at injection time.
  private PlayerModule playerModule;

  // Unscoped, so every ExoPlayerStv that exoPlayerStvProvider builds gets its own render view and
  // measure helper.
  private SurfaceRenderView_Factory surfaceRenderViewProvider;

  private Provider<Handler> provideExoPlayerHandlerProvider;

  private Provider<DefaultBandwidthMeter> provideDefaultBandwidthMeterProvider;

  private PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory provideDefaultHttpDataSourceFactoryProvider;

  private PlayerModule_ProvideDataSourceFactoryFactory provideDataSourceFactoryProvider;

  private HlsMediaSourceFactory_Factory hlsMediaSourceFactoryProvider;

  private PlayerModule_ProvideDashChunkSourceFactoryFactory provideDashChunkSourceFactoryProvider;

  private DashMediaSourceFactory_Factory dashMediaSourceFactoryProvider;

  private ExtractorMediaSourceFactory_Factory extractorMediaSourceFactoryProvider;

  private PlayerModule_ProvideTrackSelectorFactory provideTrackSelectorProvider;

  private Provider<ExoPlayerFactoryStv> exoPlayerFactoryStvProvider;

  // One UUID per component, passed both to FrameworkMediaDrmFactory and directly to
  // DrmSessionManagerFactory, so the two agree on the scheme they use.
  private Provider<UUID> provideDrmSchemeUuidProvider;

  private Provider<FrameworkMediaDrmFactory> frameworkMediaDrmFactoryProvider;

  private HttpMediaDrmCallbackFactory_Factory httpMediaDrmCallbackFactoryProvider;

  private Provider<DrmUrlBuilder> drmUrlBuilderProvider;

  private PreferencesModule_ProvideDeviceIdProviderFactory provideDeviceIdProvider;

  private Provider<DrmUrlUtil> drmUrlUtilProvider;

  private Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider;

  private PlayerModule_ProvideChunkInfoCacheFactory provideChunkInfoCacheProvider;

  // Unscoped. ModernMediaController receives this provider itself rather than a player, so each
  // get it makes builds a separate ExoPlayerStv.
  private ExoPlayerStv_Factory exoPlayerStvProvider;

  private PlayerModule_ProvideDevicePlayerInfoProviderFactory provideDevicePlayerInfoProvider;

  private Provider<StreamTypeInfo> streamTypeInfoProvider;

  private Provider<DrmPreferencesImpl> drmPreferencesImplProvider;

  private PreferencesModule_ProvideDrmPreferencesFactory provideDrmPreferencesProvider;

  private Provider<DrmInfoConverter> drmInfoConverterProvider;

  private ConfigInfoModule_ProvideDrmTypeFactory provideDrmTypeProvider;

  private Provider<DrmUtil> drmUtilProvider;

  private Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  private Provider<ChromecastPlayer> chromecastPlayerProvider;

  private Provider<File> provideCacheDirProvider;

  private Provider<File> provideHttpCacheDirProvider;

  private Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider;

  // Unscoped; each get derives the URL from AppPreferences through PreferencesModule again.
  // ApiCalls and WebServiceUrlUtil both take this provider.
  private PreferencesModule_ProvideApiUrlFactory provideApiUrlProvider;

  private PlayerModule_ProvidePlayerTypeFactory providePlayerTypeProvider;

  private PlayerModule_ProvideDevicePlayerCapabilitiesFactory provideDevicePlayerCapabilitiesProvider;

  private Provider<ColorProvider> colorProvider;

  private Provider<File> providePicassoCacheDirProvider;

  private Provider<Cache> providePicassoCacheProvider;

  private Provider<Picasso> providePicassoProvider;

  // Wrapped in SingleCheck rather than DoubleCheck: the value is memoized without locking, so
  // concurrent first callers may each create one, but later calls return the stored value.
  private Provider<ContentResolver> providerContentResolverProvider;

  private TimedDataRepositoryImpl_Factory timedDataRepositoryImplProvider;

  private Provider<TimedDataRepository> provideTimedDataRepositoryProvider;

  // Kept for getNamedInteger and getNamedInteger2, which read the preview seeker dimensions
  // through ResourcesModule on every call.
  private ResourcesModule resourcesModule;

  private Provider<BaseRepositoryKT> baseRepositoryKTProvider;

  private Provider<HwResourcesInfoFormatter> hwResourcesInfoFormatterProvider;

  private AndroidModule_ProvideActivityManagerFactory provideActivityManagerProvider;

  private Provider<HwInfo> provideHwInfoProvider;

  private Provider<SimpleRepeatedTimer> provideMobileDataTimerProvider;

  private Provider<UiConstantsProvider> uiConstantsProvider;

  private Provider<CastContext> provideCastContextProvider;

  private Provider<ChromecastHandler> chromecastHandlerProvider;

  private Provider<WebServiceUrlUtil> webServiceUrlUtilProvider;

  // Unscoped repository factory used by the view-model factories; ActivitySubcomponentImpl
  // declares its own field with this name that hides this one inside that class.
  private VodRepository_Factory vodRepositoryProvider;

  private ShoppingRepository_Factory shoppingRepositoryProvider;

  private VodEntryViewModel_Factory vodEntryViewModelProvider;

  private VodEntriesViewModel_Factory vodEntriesViewModelProvider;

  private VideoViewModel_Factory videoViewModelProvider;

  // Keyed by ViewModel class; filled in initialize2 with five unscoped entries, so every lookup
  // builds a new view model.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // One ViewModelFactory per component, shared by every fragment that injects a viewModelFactory
  // and by MainActivityViewModelProvider.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private ResourcesModule_ProvideMainActivityFragmentContainerIdFactory provideMainActivityFragmentContainerIdProvider;

  private Provider<Validator> validatorProvider;

  private Provider<TimeFormatter> timeFormatterProvider;

  private Provider<DrawableProvider> drawableProvider;

  private Provider<VectorDrawableCompat> provideBackArrowDrawableProvider;

  private Provider<String> providePackageNameProvider;

  private Provider<AppInfoUtil> appInfoUtilProvider;

  private Provider<String> provideAllCategoriesStringProvider;

  private Provider<String> providePlayStringProvider;

  private Provider<String> provideWillBeRecordedStringProvider;

  private Provider<String> provideFreeUpRecordingSpaceStringProvider;

  private Provider<String> providePlayerTypeKeyStringProvider;

  private Provider<String> provideMobileDataWarningsKeyStringProvider;

  private Provider<String> provideScreenOrientationKeyStringProvider;

  // Runs initialize before initialize2. The second pass reads fields the first one sets, such as
  // provideContextProvider, chromecastPlayerProvider, baseRepositoryKTProvider and
  // provideApiUrlProvider. Swapping the calls would hand null providers into those factories.
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  // The constructor is private, so every instance comes from Builder.build, which checks and
  // defaults the modules before wiring starts.
  public static Builder builder() {
    return new Builder();
  }

  // Builds a new CollectorPreferences around the shared Context on every call, with no cache.
  // BaseApplication therefore ends up with two distinct objects, one inside its crash handler and
  // one in its own field, and MainActivity and CrashDialogFragment each get another.
  @SuppressWarnings("deprecation")
  private CollectorPreferences getCollectorPreferences() {
    return new CollectorPreferences(provideContextProvider.get());
  }

  // Assembles the crash handler from the cached ApiCalls, SharedPreferences and AppVersionUtil, a
  // fresh CollectorPreferences, and an uncaught-exception handler fetched straight from
  // androidModule. That proxy call is not cached, so each call asks the module again. The result
  // is typed as Object here and is passed only to BaseApplication's member injector.
  @SuppressWarnings("deprecation")
  private Object getCrashHandler() {
    return BaseApplication_CrashHandler_Factory.newCrashHandler(provideApiCallsProvider.get(), provideSharedPreferencesProvider.get(), AndroidModule_ProvideUncaughtExceptionHandlerFactory.proxyProvideUncaughtExceptionHandler(androidModule), appVersionUtilProvider.get(), getCollectorPreferences());
  }

  // Asks androidModule for the ActivityManager on each call using the cached Context. This path
  // does not use provideActivityManagerProvider, which feeds only HwInfo.
  @SuppressWarnings("deprecation")
  private ActivityManager getActivityManager() {
    return AndroidModule_ProvideActivityManagerFactory.proxyProvideActivityManager(androidModule, provideContextProvider.get());
  }

  // A new tracker on every call, all sharing the single cached CpuUsageReader. MainActivity and
  // each DeviceReportSensor therefore hold separate trackers over one reader.
  @SuppressWarnings("deprecation")
  private CpuUsageTracker getCpuUsageTracker() {
    return new CpuUsageTracker(cpuUsageReaderProvider.get());
  }

  // New reporter per call over the shared CollectorApi; getDeviceReportSensor is its only caller.
  @SuppressWarnings("deprecation")
  private DeviceReporter getDeviceReporter() {
    return new DeviceReporter(collectorApiProvider.get());
  }

  // Builds a complete sensor graph on every call: cached connectivity, wifi and temperature
  // services plus a new ActivityManager lookup, a new ScheduledTask, a new CpuUsageTracker and a
  // new DeviceReporter. BaseApplication and MainActivity both call it, so each holds an
  // independent sensor with its own task and tracker.
  @SuppressWarnings("deprecation")
  private DeviceReportSensor getDeviceReportSensor() {
    return new DeviceReportSensor(provideConnectivityManagerProvider.get(), provideWifiManagerProvider.get(), getActivityManager(), new ScheduledTask(), getCpuUsageTracker(), temperatureReaderProvider.get(), getDeviceReporter());
  }

  // Each call wraps a newly created ScheduledTask, so no two LoginFragment instances share a
  // listener or a task.
  @SuppressWarnings("deprecation")
  private LongClickListener getLongClickListener() {
    return LongClickListener_Factory.newLongClickListener(new ScheduledTask());
  }

  // New reporter per call; reached only through getConfigUtil.
  @SuppressWarnings("deprecation")
  private ConfigReporter getConfigReporter() {
    return new ConfigReporter(collectorApiProvider.get());
  }

  // Creates a new ConfigUtil with its own ConfigReporter each time, paired with the shared
  // AppPreferences. SettingsFragment and MainActivity each receive their own.
  @SuppressWarnings("deprecation")
  private ConfigUtil getConfigUtil() {
    return new ConfigUtil(getConfigReporter(), appPreferencesProvider.get());
  }

  // Computes the PlayerType from the shared AppPreferences through playerModule at the moment of
  // injection. Nothing caches it, so ModernMediaController and VideoFragment each trigger a new
  // module call instead of reusing an earlier result.
  @SuppressWarnings("deprecation")
  private PlayerType getPlayerType() {
    return PlayerModule_ProvidePlayerTypeFactory.proxyProvidePlayerType(playerModule, appPreferencesProvider.get());
  }

  // New AccountInfo per call around the cached AccountManager; StvAccountAuthenticator and
  // EntryActivity each get their own.
  @SuppressWarnings("deprecation")
  private AccountInfo getAccountInfo() {
    return new AccountInfo(provideAccountManagerProvider.get());
  }

  // New creator per call around the single Picasso instance. A PreviewStvLoader ends up with two
  // distinct creators, one passed directly and one inside its PreviewCacher, both backed by the
  // same Picasso.
  @SuppressWarnings("deprecation")
  private PicassoRequestCreator getPicassoRequestCreator() {
    return new PicassoRequestCreator(providePicassoProvider.get());
  }

  // Preview seeker width read from Resources through resourcesModule on each call, not cached.
  @SuppressWarnings("deprecation")
  private int getNamedInteger() {
    return ResourcesModule_ProvidePreviewSeekerWidthFactory.proxyProvidePreviewSeekerWidth(resourcesModule, provideResourcesProvider.get());
  }

  // Preview seeker height, read the same way as the width and likewise not cached.
  @SuppressWarnings("deprecation")
  private int getNamedInteger2() {
    return ResourcesModule_ProvidePreviewSeekerHeightFactory.proxyProvidePreviewSeekerHeight(resourcesModule, provideResourcesProvider.get());
  }

  // Width and height are passed as two plain ints in that order, so swapping getNamedInteger and
  // getNamedInteger2 would still compile but would silently transpose the cached preview
  // dimensions.
  @SuppressWarnings("deprecation")
  private PreviewCacher getPreviewCacher() {
    return new PreviewCacher(getPicassoRequestCreator(), provideContextProvider.get(), getNamedInteger(), getNamedInteger2());
  }

  // Pairs the cached TimedDataRepository with a new PreviewCacher; only the repository is shared
  // between suppliers.
  @SuppressWarnings("deprecation")
  private PreviewSupplier getPreviewSupplier() {
    return new PreviewSupplier(provideTimedDataRepositoryProvider.get(), getPreviewCacher());
  }

  // Top of the preview chain. Each call creates a new supplier, cacher and two request creators,
  // while the TimedDataRepository, Picasso and Context beneath them are shared.
  // VideoControllerView is its only consumer, so each injected view gets its own loader.
  @SuppressWarnings("deprecation")
  private PreviewStvLoader getPreviewStvLoader() {
    return new PreviewStvLoader(getPreviewSupplier(), getPicassoRequestCreator(), provideContextProvider.get());
  }

  // First wiring pass. Java passes each provider field's current value when a factory is created,
  // so a field must be assigned before any factory that takes it. Moving a line above the provider
  // it depends on would store null inside that factory. Most bindings are wrapped in DoubleCheck
  // and created once per component; those left as bare factories produce a new value on each get.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Has no dependencies, so it can be assigned first.
    this.sessionDataProvider = DoubleCheck.provider(SessionData_Factory.create());
    // The Application comes from the required ApplicationModule, and the Context on the next line
    // is derived from it. Nearly every Android-facing provider below depends on
    // provideContextProvider, so these two must stay ahead of the rest.
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    this.provideContextProvider = DoubleCheck.provider(AndroidModule_ProvideContextFactory.create(builder.androidModule, providesApplicationProvider));
    this.playerBuildConfigUtilProvider = DoubleCheck.provider(PlayerBuildConfigUtil_Factory.create());
    this.playerTypeIdConverterProvider = DoubleCheck.provider(PlayerTypeIdConverter_Factory.create());
    // Resources are derived from the cached Context. The key-string providers that follow, and
    // many more in initialize2, read from this provider.
    this.provideResourcesProvider = DoubleCheck.provider(AndroidModule_ProvideResourcesFactory.create(builder.androidModule, provideContextProvider));
    this.providePlayerTypeKeyStringProvider = DoubleCheck.provider(ResourcesModule_ProvidePlayerTypeKeyStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.provideMobileDataWarningsKeyStringProvider = DoubleCheck.provider(ResourcesModule_ProvideMobileDataWarningsKeyStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.provideH265EnabledKeyStringProvider = DoubleCheck.provider(ResourcesModule_ProvideH265EnabledKeyStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.provideScreenOrientationKeyStringProvider = DoubleCheck.provider(ResourcesModule_ProvideScreenOrientationKeyStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    // AppPreferences takes seven providers: Context, the two player helpers and the four
    // preference key strings assigned just above. All seven must already be set, which fixes the
    // order of the preceding lines.
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideContextProvider, playerBuildConfigUtilProvider, playerTypeIdConverterProvider, providePlayerTypeKeyStringProvider, provideMobileDataWarningsKeyStringProvider, provideH265EnabledKeyStringProvider, provideScreenOrientationKeyStringProvider));
    // Left unscoped, so the URL comes from PreferencesModule and AppPreferences on each get rather
    // than being fixed at wiring time.
    this.provideApiUrlProvider = PreferencesModule_ProvideApiUrlFactory.create(builder.preferencesModule, appPreferencesProvider);
    this.provideCacheDirProvider = DoubleCheck.provider(AndroidModule_ProvideCacheDirFactory.create(builder.androidModule, provideContextProvider));
    // The HTTP cache directory is derived from the general cache directory, and the Picasso cache
    // directory later in this pass comes from the same parent. DebugActivity receives all three
    // File values.
    this.provideHttpCacheDirProvider = DoubleCheck.provider(AndroidModule_ProvideHttpCacheDirFactory.create(builder.androidModule, provideCacheDirProvider));
    this.provideAccountTypeProvider = DoubleCheck.provider(ResourcesModule_ProvideAccountTypeFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.okHttpClientBuilderHelperProvider = DoubleCheck.provider(OkHttpClientBuilderHelper_Factory.create());
    this.providePlayerTypeProvider = PlayerModule_ProvidePlayerTypeFactory.create(builder.playerModule, appPreferencesProvider);
    this.provideDevicePlayerInfoProvider = PlayerModule_ProvideDevicePlayerInfoProviderFactory.create(builder.playerModule, providePlayerTypeProvider);
    this.provideDevicePlayerCapabilitiesProvider = PlayerModule_ProvideDevicePlayerCapabilitiesFactory.create(builder.playerModule, provideDevicePlayerInfoProvider);
    // Player type feeds device player info, which feeds device capabilities. Those three stay
    // unscoped, but StreamTypeInfo is cached, so it is built once from the capabilities provider
    // handed to it here.
    this.streamTypeInfoProvider = DoubleCheck.provider(StreamTypeInfo_Factory.create(provideDevicePlayerCapabilitiesProvider));
    // The component's single ApiCalls. It is built from the URL provider, HTTP cache directory,
    // account type, OkHttp helper, Context and StreamTypeInfo, so every one of those must be
    // assigned above this line. Most inject methods and presenters share this instance.
    this.provideApiCallsProvider = DoubleCheck.provider(ApiModule_ProvideApiCallsFactory.create(builder.apiModule, provideApiUrlProvider, provideHttpCacheDirProvider, provideAccountTypeProvider, okHttpClientBuilderHelperProvider, provideContextProvider, streamTypeInfoProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvideSharedPreferencesFactory.create(builder.androidModule, provideContextProvider));
    // Nothing earlier in the constructor reads this field. Its first readers are getCrashHandler
    // and getActivityManager, which run only during injection, after construction has finished.
    this.androidModule = builder.androidModule;
    this.appVersionUtilProvider = DoubleCheck.provider(AppVersionUtil_Factory.create());
    this.collectorApiProvider = DoubleCheck.provider(CollectorApi_Factory.create());
    this.provideConnectivityManagerProvider = DoubleCheck.provider(AndroidModule_ProvideConnectivityManagerFactory.create(builder.androidModule, provideContextProvider));
    this.provideWifiManagerProvider = DoubleCheck.provider(AndroidModule_ProvideWifiManagerFactory.create(builder.androidModule, provideContextProvider));
    this.cpuUsageReaderProvider = DoubleCheck.provider(CpuUsageReader_Factory.create());
    this.temperatureReaderProvider = DoubleCheck.provider(TemperatureReader_Factory.create());
    // One bus for the whole component. Every inject method that sets a bus field hands over this
    // same instance, including those in both subcomponents.
    this.provideMainThreadBusProvider = DoubleCheck.provider(ApplicationModule_ProvideMainThreadBusFactory.create(builder.applicationModule));
    this.netInfoReleaseProvider = DoubleCheck.provider(NetInfoRelease_Factory.create(provideConnectivityManagerProvider));
    this.netInfoDebugProvider = DoubleCheck.provider(NetInfoDebug_Factory.create(netInfoReleaseProvider, provideConnectivityManagerProvider));
    this.isDebugModeEnabledProvider = PreferencesModule_IsDebugModeEnabledFactory.create(builder.preferencesModule, appPreferencesProvider);
    this.isDebugModeEnabledProvider2 = ConfigInfoModule_IsDebugModeEnabledFactory.create(builder.configInfoModule, isDebugModeEnabledProvider);
    // NetInfoProvider receives both NetInfo implementations (the debug one itself wraps the
    // release one) and the ConfigInfoModule flag. NetInfoModule then derives the NetInfo exposed
    // to consumers from it. DebugActivity receives the NetInfoProvider itself, while every other
    // consumer receives the derived NetInfo.
    this.netInfoProvider = DoubleCheck.provider(NetInfoProvider_Factory.create(netInfoReleaseProvider, netInfoDebugProvider, isDebugModeEnabledProvider2));
    this.provideNetInfoProvider = DoubleCheck.provider(NetInfoModule_ProvideNetInfoFactory.create(builder.netInfoModule, netInfoProvider));
    this.accountPreferencesProvider = DoubleCheck.provider(AccountPreferences_Factory.create(provideContextProvider));
    this.provideAccountManagerProvider = DoubleCheck.provider(AndroidModule_ProvideAccountManagerFactory.create(builder.androidModule, provideContextProvider));
    this.accountRetrieverProvider = DoubleCheck.provider(AccountRetriever_Factory.create());
    this.androidVersionUtilProvider = DoubleCheck.provider(AndroidVersionUtil_Factory.create());
    // Combines the AccountManager, AccountRetriever, AndroidVersionUtil and the account type
    // string. EntryActivity also receives the same AccountRetriever directly.
    this.accountManagerUtilProvider = DoubleCheck.provider(AccountManagerUtil_Factory.create(provideAccountManagerProvider, accountRetrieverProvider, androidVersionUtilProvider, provideAccountTypeProvider));
    this.provideInputMethodManagerProvider = DoubleCheck.provider(AndroidModule_ProvideInputMethodManagerFactory.create(builder.androidModule, provideContextProvider));
    this.flavorCustomizationsProvider = DoubleCheck.provider(FlavorCustomizations_Factory.create());
    this.toastFactoryProvider = DoubleCheck.provider(ToastFactory_Factory.create(provideContextProvider));
    this.providesLoginRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesLoginRepositoryFactory.create(builder.repositoryModule, provideContextProvider));
    this.providePackageManagerProvider = DoubleCheck.provider(AndroidModule_ProvidePackageManagerFactory.create(builder.androidModule, provideContextProvider));
    this.intentCheckerProvider = DoubleCheck.provider(IntentChecker_Factory.create(providePackageManagerProvider));
    this.browserUtilProvider = DoubleCheck.provider(BrowserUtil_Factory.create());
    this.webPageOpenHelperProvider = DoubleCheck.provider(WebPageOpenHelper_Factory.create(intentCheckerProvider, browserUtilProvider));
    this.provideWebPageOpenUiHelperErrorStrIdProvider = DoubleCheck.provider(ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory.create(builder.resourcesModule, provideResourcesProvider));
    // The web-open chain: IntentChecker over PackageManager and BrowserUtil feed
    // WebPageOpenHelper, and the UI helper adds ToastFactory and an Integer string resource id
    // from ResourcesModule. All of these are cached, so LoginFragment, NotAllowedDialogFragment,
    // MainActivity, OAuthLinkingActivity and LoginActivity share one helper.
    this.webPageOpenUiHelperProvider = DoubleCheck.provider(WebPageOpenUiHelper_Factory.create(webPageOpenHelperProvider, toastFactoryProvider, provideWebPageOpenUiHelperErrorStrIdProvider));
    this.provideSecurityProvider = DoubleCheck.provider(UtilitiesModule_ProvideSecurityFactory.create(builder.utilitiesModule, provideContextProvider));
    this.provideChromecastPlayerInfoProvider = PlayerModule_ProvideChromecastPlayerInfoProviderFactory.create(builder.playerModule);
    this.provideChromecastPlayerCapabilitiesProvider = PlayerModule_ProvideChromecastPlayerCapabilitiesFactory.create(builder.playerModule, provideChromecastPlayerInfoProvider);
    // Takes both the device and the Chromecast capability providers, which are unscoped, plus
    // AppPreferences. The util itself is cached and shared by ApiWrapper, SettingsFragment,
    // ModernMediaController, MainActivity and PvrAdapter.
    this.capabilitiesInfoUtilProvider = DoubleCheck.provider(CapabilitiesInfoUtil_Factory.create(provideDevicePlayerCapabilitiesProvider, provideChromecastPlayerCapabilitiesProvider, appPreferencesProvider));
    // Built on the same ApiCalls, Security, capabilities util, AppPreferences and NetInfo that
    // other consumers receive directly.
    this.apiWrapperProvider = DoubleCheck.provider(ApiWrapper_Factory.create(provideApiCallsProvider, provideSecurityProvider, capabilitiesInfoUtilProvider, appPreferencesProvider, provideNetInfoProvider));
    // PinLockUtil gets both the raw ApiCalls and the ApiWrapper built over it, so it depends on
    // the line above being assigned first.
    this.pinLockUtilProvider = DoubleCheck.provider(PinLockUtil_Factory.create(provideApiCallsProvider, provideMainThreadBusProvider, apiWrapperProvider));
    this.provideMediaCodecListProvider = PlayerModule_ProvideMediaCodecListProviderFactory.create(builder.playerModule, androidVersionUtilProvider);
    this.h264FormatSupportProvider = DoubleCheck.provider(H264FormatSupport_Factory.create(provideMediaCodecListProvider));
    this.h265FormatSupportProvider = DoubleCheck.provider(H265FormatSupport_Factory.create(provideMediaCodecListProvider, androidVersionUtilProvider));
    // H.264 and H.265 support share one unscoped MediaCodec list provider, which is built from
    // AndroidVersionUtil. FormatSupport combines both and is cached; SettingsFragment and
    // EntryActivity receive that same object.
    this.formatSupportProvider = DoubleCheck.provider(FormatSupport_Factory.create(h264FormatSupportProvider, h265FormatSupportProvider));
    this.restartWrapperImplProvider = DoubleCheck.provider(RestartWrapperImpl_Factory.create(provideContextProvider));
    // UtilitiesModule exposes the cached RestartWrapperImpl as RestartWrapper. Only this interface
    // provider is consumed, by SettingsFragment, MainActivity, EntryActivity, DebugActivity,
    // ApiUrlActivity and ApiDialogFragment.
    this.provideRestartWrapperProvider = DoubleCheck.provider(UtilitiesModule_ProvideRestartWrapperFactory.create(builder.utilitiesModule, restartWrapperImplProvider));
    // A MeasureHelper factory is created inline and goes nowhere else, so each render view built
    // here gets a new helper.
    this.surfaceRenderViewProvider = SurfaceRenderView_Factory.create(provideContextProvider, MeasureHelper_Factory.create());
    this.provideExoPlayerHandlerProvider = DoubleCheck.provider(PlayerModule_ProvideExoPlayerHandlerFactory.create(builder.playerModule));
    this.provideDefaultBandwidthMeterProvider = DoubleCheck.provider(PlayerModule_ProvideDefaultBandwidthMeterFactory.create(builder.playerModule, provideExoPlayerHandlerProvider));
    // One Handler and one bandwidth meter per component. Everything built from them below is
    // unscoped and shares that same handler and meter: the HTTP data source factory, the data
    // source factory, the DASH chunk source factory, the HLS, DASH and extractor media source
    // factories, and the track selector.
    this.provideDefaultHttpDataSourceFactoryProvider = PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory.create(builder.playerModule, provideDefaultBandwidthMeterProvider);
    this.provideDataSourceFactoryProvider = PlayerModule_ProvideDataSourceFactoryFactory.create(builder.playerModule, provideDefaultHttpDataSourceFactoryProvider);
    this.hlsMediaSourceFactoryProvider = HlsMediaSourceFactory_Factory.create(provideDataSourceFactoryProvider, provideExoPlayerHandlerProvider);
    this.provideDashChunkSourceFactoryProvider = PlayerModule_ProvideDashChunkSourceFactoryFactory.create(builder.playerModule, provideDataSourceFactoryProvider);
    this.dashMediaSourceFactoryProvider = DashMediaSourceFactory_Factory.create(provideDataSourceFactoryProvider, provideDashChunkSourceFactoryProvider, provideExoPlayerHandlerProvider);
    this.extractorMediaSourceFactoryProvider = ExtractorMediaSourceFactory_Factory.create(provideDataSourceFactoryProvider, provideExoPlayerHandlerProvider);
    this.provideTrackSelectorProvider = PlayerModule_ProvideTrackSelectorFactory.create(builder.playerModule, provideDefaultBandwidthMeterProvider);
    // Cached, while its track selector provider is unscoped, so the factory holds a provider that
    // yields a new selector on each get.
    this.exoPlayerFactoryStvProvider = DoubleCheck.provider(ExoPlayerFactoryStv_Factory.create(provideContextProvider, provideTrackSelectorProvider));
    this.provideDrmSchemeUuidProvider = DoubleCheck.provider(PlayerModule_ProvideDrmSchemeUuidFactory.create(builder.playerModule));
    this.frameworkMediaDrmFactoryProvider = DoubleCheck.provider(FrameworkMediaDrmFactory_Factory.create(provideDrmSchemeUuidProvider));
    // Shares the unscoped HTTP data source factory with the media pipeline, so DRM callbacks use
    // the same bandwidth meter.
    this.httpMediaDrmCallbackFactoryProvider = HttpMediaDrmCallbackFactory_Factory.create(provideDefaultHttpDataSourceFactoryProvider);
    this.drmUrlBuilderProvider = DoubleCheck.provider(DrmUrlBuilder_Factory.create());
    // Unscoped device id derived from AccountPreferences on each get; DrmUrlUtil receives the
    // provider rather than a fixed id.
    this.provideDeviceIdProvider = PreferencesModule_ProvideDeviceIdProviderFactory.create(builder.preferencesModule, accountPreferencesProvider);
    this.drmUrlUtilProvider = DoubleCheck.provider(DrmUrlUtil_Factory.create(drmUrlBuilderProvider, provideDeviceIdProvider));
    // Joins the DRM factory, the shared scheme UUID, the HTTP callback factory, DrmUrlUtil and the
    // player Handler. It is cached, so every ExoPlayerStv built later shares one session-manager
    // factory.
    this.drmSessionManagerFactoryProvider = DoubleCheck.provider(DrmSessionManagerFactory_Factory.create(frameworkMediaDrmFactoryProvider, provideDrmSchemeUuidProvider, httpMediaDrmCallbackFactoryProvider, drmUrlUtilProvider, provideExoPlayerHandlerProvider));
    this.provideChunkInfoCacheProvider = PlayerModule_ProvideChunkInfoCacheFactory.create(builder.playerModule);
    // Left unscoped. Each get builds a new player with its own render view, HLS, DASH and
    // extractor source factories, ScheduledTask and chunk-info cache, while sharing the cached
    // ExoPlayerFactoryStv and DrmSessionManagerFactory.
    this.exoPlayerStvProvider = ExoPlayerStv_Factory.create(provideContextProvider, surfaceRenderViewProvider, hlsMediaSourceFactoryProvider, dashMediaSourceFactoryProvider, extractorMediaSourceFactoryProvider, exoPlayerFactoryStvProvider, drmSessionManagerFactoryProvider, ScheduledTask_Factory.create(), provideChunkInfoCacheProvider);
    this.drmPreferencesImplProvider = DoubleCheck.provider(DrmPreferencesImpl_Factory.create(provideContextProvider));
    this.provideDrmPreferencesProvider = PreferencesModule_ProvideDrmPreferencesFactory.create(builder.preferencesModule, drmPreferencesImplProvider);
    this.drmInfoConverterProvider = DoubleCheck.provider(DrmInfoConverter_Factory.create());
    this.provideDrmTypeProvider = ConfigInfoModule_ProvideDrmTypeFactory.create(builder.configInfoModule);
    // DrmUtil combines ApiCalls, the DRM preferences (an unscoped binding over the cached
    // DrmPreferencesImpl), a DrmInfoConverter and the DRM type from ConfigInfoModule. MainActivity
    // and ModernMediaController share this one DrmUtil.
    this.drmUtilProvider = DoubleCheck.provider(DrmUtil_Factory.create(provideApiCallsProvider, provideDrmPreferencesProvider, drmInfoConverterProvider, provideDrmTypeProvider));
    // Stored for getPlayerType. No provider field built before this line needs it, since they all
    // captured builder.playerModule directly.
    this.playerModule = builder.playerModule;
    this.deviceTypeUtilProvider = DoubleCheck.provider(DeviceTypeUtil_Factory.create());
    // The single ChromecastPlayer, shared by ChromecastHandler in initialize2 and by
    // ModernMediaController. It reuses the same DrmUrlUtil as the ExoPlayer path.
    this.chromecastPlayerProvider = DoubleCheck.provider(ChromecastPlayer_Factory.create(drmUrlUtilProvider));
    this.providePicassoCacheDirProvider = DoubleCheck.provider(AndroidModule_ProvidePicassoCacheDirFactory.create(builder.androidModule, provideCacheDirProvider));
    this.providePicassoCacheProvider = DoubleCheck.provider(AndroidModule_ProvidePicassoCacheFactory.create(builder.androidModule, providePicassoCacheDirProvider));
    // Picasso's disk cache is an OkHttp Cache in its own directory under the general cache
    // directory. Picasso is built once from Context, the shared OkHttp helper and that cache, so
    // every image-loading adapter and fragment uses the same client and cache.
    this.providePicassoProvider = DoubleCheck.provider(AndroidModule_ProvidePicassoFactory.create(builder.androidModule, provideContextProvider, okHttpClientBuilderHelperProvider, providePicassoCacheProvider));
    this.colorProvider = DoubleCheck.provider(ColorProvider_Factory.create(provideContextProvider));
    this.providerContentResolverProvider = SingleCheck.provider(AndroidModule_ProviderContentResolverFactory.create(builder.androidModule, provideContextProvider));
    this.timedDataRepositoryImplProvider = TimedDataRepositoryImpl_Factory.create(provideApiCallsProvider, providerContentResolverProvider);
    // The repository implementation factory is unscoped, but RepositoryModule's binding over it is
    // cached, so one TimedDataRepository serves every PreviewSupplier.
    this.provideTimedDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTimedDataRepositoryFactory.create(builder.repositoryModule, timedDataRepositoryImplProvider));
    // Stored late because only the post-construction getNamedInteger methods read this field; the
    // provider factories above already took builder.resourcesModule directly.
    this.resourcesModule = builder.resourcesModule;
    // Assigned in this first pass because initialize2 and the activity subcomponent both build
    // repositories over this cached instance.
    this.baseRepositoryKTProvider = DoubleCheck.provider(BaseRepositoryKT_Factory.create());
  }

  // Second wiring pass, run right after initialize. Every outer field it reads was set in the
  // first pass: Context, Resources, ApiCalls, AppPreferences, the bus, ChromecastPlayer,
  // ColorProvider, PackageManager, BaseRepositoryKT and the API URL.
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.hwResourcesInfoFormatterProvider = DoubleCheck.provider(HwResourcesInfoFormatter_Factory.create());
    this.provideActivityManagerProvider = AndroidModule_ProvideActivityManagerFactory.create(builder.androidModule, provideContextProvider);
    // The ActivityManager factory is unscoped, but its only consumer, HwInfo, is cached, so HwInfo
    // holds the manager from its single creation.
    this.provideHwInfoProvider = DoubleCheck.provider(UtilitiesModule_ProvideHwInfoFactory.create(builder.utilitiesModule, provideActivityManagerProvider, androidVersionUtilProvider));
    // UtilitiesModule wraps a SimpleRepeatedTimer and the result is cached, so MainActivity,
    // DebugActivity and MobileDataDialogFragment all share one timer.
    this.provideMobileDataTimerProvider = DoubleCheck.provider(UtilitiesModule_ProvideMobileDataTimerFactory.create(builder.utilitiesModule, SimpleRepeatedTimer_Factory.create()));
    this.uiConstantsProvider = DoubleCheck.provider(UiConstantsProvider_Factory.create());
    this.provideCastContextProvider = DoubleCheck.provider(AndroidModule_ProvideCastContextFactory.create(builder.androidModule, provideContextProvider));
    // Built from the ChromecastPlayer set in the first pass and a cached CastContext, so the
    // handler and ModernMediaController refer to the same player.
    this.chromecastHandlerProvider = DoubleCheck.provider(ChromecastHandler_Factory.create(chromecastPlayerProvider, provideCastContextProvider));
    // Takes the unscoped API URL provider along with ApiCalls, so the util holds a provider and
    // not a fixed string.
    this.webServiceUrlUtilProvider = DoubleCheck.provider(WebServiceUrlUtil_Factory.create(provideApiUrlProvider, provideApiCallsProvider));
    this.vodRepositoryProvider = VodRepository_Factory.create(provideApiCallsProvider, baseRepositoryKTProvider);
    // Both repository factories are unscoped. Each view model built from them gets new
    // repositories, but all share the one ApiCalls and BaseRepositoryKT.
    this.shoppingRepositoryProvider = ShoppingRepository_Factory.create(provideApiCallsProvider, baseRepositoryKTProvider);
    // Built from the bus, WebServiceUrlUtil and both unscoped repositories; creating this factory
    // requires the two repository providers above.
    this.vodEntryViewModelProvider = VodEntryViewModel_Factory.create(provideMainThreadBusProvider, webServiceUrlUtilProvider, vodRepositoryProvider, shoppingRepositoryProvider);
    this.vodEntriesViewModelProvider = VodEntriesViewModel_Factory.create(provideMainThreadBusProvider, vodRepositoryProvider);
    this.videoViewModelProvider = VideoViewModel_Factory.create(provideMainThreadBusProvider, appPreferencesProvider);
    // Maps each ViewModel class to the provider that builds it: five entries, matching the
    // capacity passed to builder(5). The raw Provider casts let differently typed factories sit in
    // one map of Provider<ViewModel>. MainActivityViewModel and OrderCompleteViewModel factories
    // have no dependencies and are created inline.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(MainActivityViewModel.class, (Provider) MainActivityViewModel_Factory.create())
        .put(VodEntryViewModel.class, (Provider) vodEntryViewModelProvider)
        .put(VodEntriesViewModel.class, (Provider) vodEntriesViewModelProvider)
        .put(VideoViewModel.class, (Provider) videoViewModelProvider)
        .put(OrderCompleteViewModel.class, (Provider) OrderCompleteViewModel_Factory.create())
        .build();
    // ViewModelFactory holds the map provider, and this instance is the one handed out by every
    // inject method and by ActivityModule.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Unscoped container id from ResourcesModule, consumed only by MainActivityScreenManager
    // inside the activity subcomponent.
    this.provideMainActivityFragmentContainerIdProvider = ResourcesModule_ProvideMainActivityFragmentContainerIdFactory.create(builder.resourcesModule);
    this.validatorProvider = DoubleCheck.provider(Validator_Factory.create());
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatter_Factory.create());
    this.drawableProvider = DoubleCheck.provider(DrawableProvider_Factory.create(provideContextProvider, provideResourcesProvider));
    // The back arrow is built from DrawableProvider and ColorProvider, then cached.
    // SettingsActivity, AboutActivity and OAuthLinkingActivity therefore receive the very same
    // VectorDrawableCompat object.
    this.provideBackArrowDrawableProvider = DoubleCheck.provider(ResourcesModule_ProvideBackArrowDrawableFactory.create(builder.resourcesModule, drawableProvider, colorProvider));
    this.providePackageNameProvider = DoubleCheck.provider(AndroidModule_ProvidePackageNameFactory.create(builder.androidModule, provideContextProvider));
    // AppInfoUtil takes Context, the PackageManager assigned in the first pass and the package
    // name resolved on the line above.
    this.appInfoUtilProvider = DoubleCheck.provider(AppInfoUtil_Factory.create(provideContextProvider, providePackageManagerProvider, providePackageNameProvider));
    // These four cached strings are read only by the native activity subcomponent's adapters; they
    // must exist before any subcomponent is created, which construction guarantees.
    this.provideAllCategoriesStringProvider = DoubleCheck.provider(ResourcesModule_ProvideAllCategoriesStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.providePlayStringProvider = DoubleCheck.provider(ResourcesModule_ProvidePlayStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.provideWillBeRecordedStringProvider = DoubleCheck.provider(ResourcesModule_ProvideWillBeRecordedStringFactory.create(builder.resourcesModule, provideResourcesProvider));
    this.provideFreeUpRecordingSpaceStringProvider = DoubleCheck.provider(ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory.create(builder.resourcesModule, provideResourcesProvider));
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(PinDialogFragment pinDialogFragment) {
    injectPinDialogFragment(pinDialogFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(ChromecastPlayer chromecastPlayer) {
    // This component does not inject into this class.
  }

  @Override
  public void inject(ModernMediaController modernMediaController) {
    injectModernMediaController(modernMediaController);
  }

  @Override
  public void inject(StvAccountAuthenticator stvAccountAuthenticator) {
    injectStvAccountAuthenticator(stvAccountAuthenticator);
  }

  @Override
  public void inject(VideoControllerView videoControllerView) {
    injectVideoControllerView(videoControllerView);
  }

  @Override
  public void inject(NetworkChangeReceiver networkChangeReceiver) {
    injectNetworkChangeReceiver(networkChangeReceiver);
  }

  @Override
  public void inject(ConfirmUnpairDialogFragment confirmUnpairDialogFragment) {
    injectConfirmUnpairDialogFragment(confirmUnpairDialogFragment);
  }

  @Override
  public void inject(NotAllowedDialogFragment notAllowedDialogFragment) {
    injectNotAllowedDialogFragment(notAllowedDialogFragment);
  }

  @Override
  public void inject(LoginRepository loginRepository) {
    injectLoginRepository(loginRepository);
  }

  @Override
  public ActivitySubcomponent newActivitySubcomponent(ActivityModule module) {
    return new ActivitySubcomponentImpl(module);
  }

  @Override
  public ActivityNativeSubcomponent newActivityNativeSubcomponent(ActivityNativeModule module) {
    return new ActivityNativeSubcomponentImpl(module);
  }

  @Override
  public void inject(VodRepository repository) {

  }

  @Override
  public void inject(ShoppingRepository repository) {

  }

  // Fills BaseApplication's fields in this fixed order. Each get method creates fresh
  // collaborators, so the CollectorPreferences inside the crash handler differs from the one
  // stored on the application. Its DeviceReportSensor is also a different object from the one
  // MainActivity later receives.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    BaseApplication_MembersInjector.injectMSessionData(instance, sessionDataProvider.get());
    BaseApplication_MembersInjector.injectMCrashHandler(instance, getCrashHandler());
    BaseApplication_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    BaseApplication_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
    BaseApplication_MembersInjector.injectMCollectorPreferences(instance, getCollectorPreferences());
    BaseApplication_MembersInjector.injectMDeviceReportSensor(instance, getDeviceReportSensor());
    return instance;
  }

  // Injects LoginFragment with the shared API, preferences, bus, NetInfo, account helpers and web
  // helper. The long-click listener is created new for each fragment.
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    LoginFragment_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
    LoginFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    LoginFragment_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    LoginFragment_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
    LoginFragment_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
    LoginFragment_MembersInjector.injectMInputMethodManager(instance, provideInputMethodManagerProvider.get());
    LoginFragment_MembersInjector.injectMLoginLongClickListener(instance, getLongClickListener());
    LoginFragment_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
    LoginFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    LoginFragment_MembersInjector.injectMLoginRepository(instance, providesLoginRepositoryProvider.get());
    LoginFragment_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    return instance;
  }

  // The PinLockUtil here is the same cached instance MainActivity receives.
  private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
    PinDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    PinDialogFragment_MembersInjector.injectMPinLockUtil(instance, pinLockUtilProvider.get());
    PinDialogFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    return instance;
  }

  // The two preference key strings injected last are the same cached values that AppPreferences
  // received at construction, so SettingsFragment and AppPreferences refer to identical keys.
  // ConfigUtil is created new for this fragment.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    SettingsFragment_MembersInjector.injectMApiWrapper(instance, apiWrapperProvider.get());
    SettingsFragment_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
    SettingsFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    SettingsFragment_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
    SettingsFragment_MembersInjector.injectMContext(instance, provideContextProvider.get());
    SettingsFragment_MembersInjector.injectMPlayerBuildConfigUtil(instance, playerBuildConfigUtilProvider.get());
    SettingsFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
    SettingsFragment_MembersInjector.injectMCapabilitiesInfoUtil(instance, capabilitiesInfoUtilProvider.get());
    SettingsFragment_MembersInjector.injectMFormatSupport(instance, formatSupportProvider.get());
    SettingsFragment_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    SettingsFragment_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
    SettingsFragment_MembersInjector.injectMConfigUtil(instance, getConfigUtil());
    SettingsFragment_MembersInjector.injectMMobileDataWarningsKeyStr(instance, provideMobileDataWarningsKeyStringProvider.get());
    SettingsFragment_MembersInjector.injectMScreenOrientationKeyStr(instance, provideScreenOrientationKeyStringProvider.get());
    return instance;
  }

  // ModernMediaController gets the unscoped ExoPlayerStv provider itself, so it can build players
  // on demand. It also gets a new ScheduledTask, a PlayerType computed at this moment, and the
  // same ChromecastPlayer that ChromecastHandler holds.
  private ModernMediaController injectModernMediaController(ModernMediaController instance) {
    ModernMediaController_MembersInjector.injectMExoPlayerStvProvider(instance, exoPlayerStvProvider);
    ModernMediaController_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    ModernMediaController_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    ModernMediaController_MembersInjector.injectMReportPositionTask(instance, new ScheduledTask());
    ModernMediaController_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    ModernMediaController_MembersInjector.injectMDrmUtil(instance, drmUtilProvider.get());
    ModernMediaController_MembersInjector.injectMPlayerType(instance, getPlayerType());
    ModernMediaController_MembersInjector.injectMStreamTypeInfo(instance, streamTypeInfoProvider.get());
    ModernMediaController_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    ModernMediaController_MembersInjector.injectMCapabilitiesInfoUtil(instance, capabilitiesInfoUtilProvider.get());
    ModernMediaController_MembersInjector.injectMDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
    ModernMediaController_MembersInjector.injectMChromecastPlayer(instance, chromecastPlayerProvider.get());
    ModernMediaController_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  // All dependencies are shared singletons except AccountInfo, which getAccountInfo creates anew.
  private StvAccountAuthenticator injectStvAccountAuthenticator(
      StvAccountAuthenticator instance) {
    StvAccountAuthenticator_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
    StvAccountAuthenticator_MembersInjector.injectMAccountInfo(instance, getAccountInfo());
    return instance;
  }

  // The preview loader is the only per-view object here; the color provider, bus, NetInfo,
  // preferences and device type util are shared singletons.
  private VideoControllerView injectVideoControllerView(VideoControllerView instance) {
    VideoControllerView_MembersInjector.injectMColorProvider(instance, colorProvider.get());
    VideoControllerView_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    VideoControllerView_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
    VideoControllerView_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
    VideoControllerView_MembersInjector.injectMDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
    VideoControllerView_MembersInjector.injectLoader(instance, getPreviewStvLoader());
    return instance;
  }

  private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
    NetworkChangeReceiver_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  private ConfirmUnpairDialogFragment injectConfirmUnpairDialogFragment(
      ConfirmUnpairDialogFragment instance) {
    ConfirmUnpairDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  // Receives the same cached WebPageOpenUiHelper as the login screens.
  private NotAllowedDialogFragment injectNotAllowedDialogFragment(NotAllowedDialogFragment instance) {
    NotAllowedDialogFragment_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
    NotAllowedDialogFragment_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
    NotAllowedDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
    return instance;
  }

  // Fills a LoginRepository passed in by the caller with the shared AccountPreferences, ApiCalls,
  // Security and AppVersionUtil.
  private LoginRepository injectLoginRepository(LoginRepository instance) {
    LoginRepository_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
    LoginRepository_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
    LoginRepository_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
    LoginRepository_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
    return instance;
  }

  // Activity-level subcomponent. As a non-static inner class it reads the outer component's fields
  // directly, so application singletons stay shared. Its own DoubleCheck providers cache per
  // subcomponent instance, so two subcomponents built from different ActivityModules hold separate
  // screen managers, adapters and view models.
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent {
    private ActivityModule activityModule;

    private Provider<AppCompatActivity> provideActivityProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    private Provider<MainActivityViewModel> provideMainActivityViewModelProvider;

    /**
     * Created per subcomponent in initialize and not supplied through the Builder.
     */
    private ScreenModule screenModule;

    private Provider<HomeScreen> provideHomeScreenProvider;

    private Provider<MainActivityScreenManager> mainActivityScreenManagerProvider;

    private Provider<StyledResourceProvider> provideActivityStyledResourceProvider;

    private Provider<MainActivityMenuManager> mainActivityMenuManagerProvider;

    private Provider<VodAllCategoriesEntriesPresenter> vodAllCategoriesEntriesPresenterProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    /**
     * Unscoped; it is handed to VodAllCategoriesEntriesAdapter as a provider, so each get builds a
     * new VodEntriesAdapter.
     */
    private VodEntriesAdapter_Factory vodEntriesAdapterProvider;

    private Provider<VodAllCategoriesEntriesAdapter> vodAllCategoriesEntriesAdapterProvider;

    private Provider<EpisodesAdapter> episodesAdapterProvider;

    /**
     * Unscoped; HomeContentFragment receives this provider, so each get creates a new presenter
     * over the shared NetInfo, SessionData, bus, preferences and AppInfoUtil.
     */
    private HomeContentPresenter_Factory homeContentPresenterProvider;

    /**
     * Hides the outer field of the same name inside this class. It is built over the same ApiCalls
     * and BaseRepositoryKT, so the shopping-items presenter gets repositories backed by the same
     * objects as the view models' repositories.
     */
    private VodRepository_Factory vodRepositoryProvider;

    private VodShoppingItemsPresenter_Factory vodShoppingItemsPresenterProvider;

    private VodShoppingItemPresenter_Factory vodShoppingItemPresenterProvider;

    private VodShoppingItemChannelsTabPresenter_Factory vodShoppingItemChannelsTabPresenterProvider;

    private WebViewPresenter_Factory webViewPresenterProvider;

    private HomeScreenFactory_Factory homeScreenFactoryProvider;

    private Provider<VodEntryFABAdapter> vodEntryFABAdapterProvider;

    /**
     * Wires this subcomponent's providers at construction; a null module fails inside initialize
     * before any field that depends on it is used.
     */
    private ActivitySubcomponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);

    }

    /**
     * Constructs the repository directly, new on each call. MainActivity is its only consumer.
     */
    @SuppressWarnings("deprecation")
    private VodRepository getVodRepository() {
      return new VodRepository(provideApiCallsProvider.get(), baseRepositoryKTProvider.get());
    }

    /**
     * New wrapper per call around the shared ViewModelFactory.
     */
    @SuppressWarnings("deprecation")
    private MainActivityViewModelProvider getMainActivityViewModelProvider() {
      return new MainActivityViewModelProvider(viewModelFactoryProvider.get());
    }

    /**
     * New per call, over the shared Resources and ToastFactory.
     */
    @SuppressWarnings("deprecation")
    private MessageHandler getMessageHandler() {
      return new MessageHandler(provideResourcesProvider.get(), toastFactoryProvider.get());
    }

    /**
     * Receives providers rather than values, so Resources and the screen manager are fetched when
     * the factory asks. The screen manager provider is cached in this subcomponent, so the factory
     * sees the same manager as MainActivity.
     */
    @SuppressWarnings("deprecation")
    private VodEntriesScreenFactory getVodEntriesScreenFactory() {
      return new VodEntriesScreenFactory(provideResourcesProvider, mainActivityScreenManagerProvider);
    }

    /**
     * Receives the cached screen manager, NetInfo and bus providers.
     */
    @SuppressWarnings("deprecation")
    private VideoScreenFactory getVideoScreenFactory() {
      return new VideoScreenFactory(mainActivityScreenManagerProvider, provideNetInfoProvider, provideMainThreadBusProvider);
    }

    /**
     * Needs only Resources, passed as a provider.
     */
    @SuppressWarnings("deprecation")
    private VodShoppingItemsScreenFactory getVodShoppingItemsScreenFactory() {
      return new VodShoppingItemsScreenFactory(provideResourcesProvider);
    }

    /**
     * Takes the same cached screen manager provider as the other screen factories.
     */
    @SuppressWarnings("deprecation")
    private VodAllCategoriesScreenFactory getVodAllCategoriesScreenFactory() {
      return new VodAllCategoriesScreenFactory(mainActivityScreenManagerProvider, provideResourcesProvider);
    }

    @SuppressWarnings("deprecation")
    private OrderStatusScreenFactory getOrderStatusScreenFactory() {
      return new OrderStatusScreenFactory(provideResourcesProvider);
    }

    /**
     * New per call; the shopping adapters and VodShoppingItemFragment each get their own.
     */
    @SuppressWarnings("deprecation")
    private VodStringUtil getVodStringUtil() {
      return new VodStringUtil(provideResourcesProvider.get());
    }

    /**
     * New adapter per call with this activity's inflater and a new VodStringUtil.
     */
    @SuppressWarnings("deprecation")
    private VodShoppingItemsAdapter getVodShoppingItemsAdapter() {
      return VodShoppingItemsAdapter_Factory.newVodShoppingItemsAdapter(provideLayoutInflaterProvider.get(), getVodStringUtil());
    }

    /**
     * New adapter per call over this activity's inflater and the shared Picasso.
     */
    @SuppressWarnings("deprecation")
    private VodShoppingItemChannelAdapter getVodShoppingItemChannelAdapter() {
      return VodShoppingItemChannelAdapter_Factory.newVodShoppingItemChannelAdapter(provideLayoutInflaterProvider.get(), providePicassoProvider.get());
    }

    /**
     * New per call. VodEntryFragment and VodEntriesFragment each get a separate adapter, unlike
     * the cached adapters in this class.
     */
    @SuppressWarnings("deprecation")
    private VodEntriesAdapter getVodEntriesAdapter() {
      return VodEntriesAdapter_Factory.newVodEntriesAdapter(provideLayoutInflaterProvider.get(), validatorProvider.get(), providePicassoProvider.get());
    }

    /**
     * Order follows dependencies: the activity first, then the fragment manager and view model
     * built from it, then the home screen, then the screen manager that needs all of these plus
     * the container id, then the menu manager that needs the screen manager. The inflater must
     * precede every adapter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam) {
      // Checks the module for null; a NullPointerException here stops construction before any
      // factory captures it.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
      this.provideFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideFragmentManagerFactory.create(activityModuleParam, provideActivityProvider));
      // The MainActivityViewModel comes from ActivityModule using the activity and the outer
      // ViewModelFactory. It is cached here, so the screen manager and menu manager share it.
      this.provideMainActivityViewModelProvider = DoubleCheck.provider(ActivityModule_ProvideMainActivityViewModelFactory.create(activityModuleParam, provideActivityProvider, viewModelFactoryProvider));
      this.screenModule = new ScreenModule();
      this.homeScreenFactoryProvider = HomeScreenFactory_Factory.create(provideResourcesProvider);
      this.provideHomeScreenProvider = DoubleCheck.provider(ScreenModule_ProvideHomeScreenFactory.create(screenModule, homeScreenFactoryProvider));
      // Cached per subcomponent; MainActivity, the menu manager and the screen factories all reach
      // this one manager.
      this.mainActivityScreenManagerProvider = DoubleCheck.provider(MainActivityScreenManager_Factory.create(provideFragmentManagerProvider, provideMainActivityViewModelProvider, provideHomeScreenProvider, provideMainActivityFragmentContainerIdProvider));
      this.provideActivityStyledResourceProvider = DoubleCheck.provider(ActivityModule_ProvideActivityStyledResourceProviderFactory.create(activityModuleParam));
      // Takes the cached view model, styled resources, AppPreferences, the screen manager assigned
      // just above, and Resources.
      this.mainActivityMenuManagerProvider = DoubleCheck.provider(MainActivityMenuManager_Factory.create(provideMainActivityViewModelProvider, provideActivityStyledResourceProvider, appPreferencesProvider, mainActivityScreenManagerProvider, provideResourcesProvider));
      // Cached, so although VodAllCategoriesEntriesFragment receives it as a Provider, every get
      // within this subcomponent returns the same presenter.
      this.vodAllCategoriesEntriesPresenterProvider = DoubleCheck.provider(VodAllCategoriesEntriesPresenter_Factory.create(provideApiCallsProvider, provideMainThreadBusProvider));
      this.provideLayoutInflaterProvider = DoubleCheck.provider(ActivityModule_ProvideLayoutInflaterFactory.create(activityModuleParam, provideActivityProvider));
      this.vodEntriesAdapterProvider = VodEntriesAdapter_Factory.create(provideLayoutInflaterProvider, validatorProvider, providePicassoProvider);
      // Cached per subcomponent: every VodAllCategoriesEntriesFragment injected through the same
      // subcomponent shares one adapter.
      this.vodAllCategoriesEntriesAdapterProvider = DoubleCheck.provider(VodAllCategoriesEntriesAdapter_Factory.create(provideContextProvider, provideLayoutInflaterProvider, vodEntriesAdapterProvider));
      // Cached, so all EpisodesDrawerFragment instances from this subcomponent share one adapter.
      this.episodesAdapterProvider = DoubleCheck.provider(EpisodesAdapter_Factory.create(provideLayoutInflaterProvider, timeFormatterProvider, provideActivityStyledResourceProvider));
      this.homeContentPresenterProvider = HomeContentPresenter_Factory.create(provideNetInfoProvider, sessionDataProvider, provideMainThreadBusProvider, appPreferencesProvider, appInfoUtilProvider);
      this.vodRepositoryProvider = VodRepository_Factory.create(provideApiCallsProvider, baseRepositoryKTProvider);
      // The shopping presenters are unscoped. Their fragments receive these providers, and each
      // get creates a new presenter; this one uses the subcomponent's own VodRepository factory
      // together with the outer ShoppingRepository factory.
      this.vodShoppingItemsPresenterProvider = VodShoppingItemsPresenter_Factory.create(vodRepositoryProvider, shoppingRepositoryProvider, provideMainThreadBusProvider);
      this.vodShoppingItemPresenterProvider = VodShoppingItemPresenter_Factory.create(provideMainThreadBusProvider, shoppingRepositoryProvider);
      this.vodShoppingItemChannelsTabPresenterProvider = VodShoppingItemChannelsTabPresenter_Factory.create(provideMainThreadBusProvider);
      this.webViewPresenterProvider = WebViewPresenter_Factory.create(provideMainThreadBusProvider);
      // Cached per subcomponent, so every VodEntryFragment injected through it receives the same
      // buttons adapter.
      this.vodEntryFABAdapterProvider = DoubleCheck.provider(VodEntryFABAdapter_Factory.create(provideLayoutInflaterProvider, provideActivityStyledResourceProvider));
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(EntryActivity entryActivity) {
      injectEntryActivity(entryActivity);
    }

    @Override
    public void inject(VodAllCategoriesEntriesFragment vodAllCategoriesEntriesFragment) {
      injectVodAllCategoriesEntriesFragment(vodAllCategoriesEntriesFragment);
    }

    @Override
    public void inject(EpisodesDrawerFragment episodesDrawerFragment) {
      injectEpisodesDrawerFragment(episodesDrawerFragment);
    }

    @Override
    public void inject(NewEpgFragment newEpgFragment) {
      injectNewEpgFragment(newEpgFragment);
    }

    @Override
    public void inject(DebugActivity debugActivity) {
      injectDebugActivity(debugActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(ApiUrlActivity apiUrlActivity) {
      injectApiUrlActivity(apiUrlActivity);
    }

    @Override
    public void inject(HomeContentFragment homeContentFragment) {
      injectHomeContentFragment(homeContentFragment);
    }

    @Override
    public void inject(ProgramDialogFragment programDialogFragment) {
      injectProgramDialogFragment(programDialogFragment);
    }

    @Override
    public void inject(OAuthLinkingActivity oAuthLinkingActivity) {
      injectOAuthLinkingActivity(oAuthLinkingActivity);
    }

    @Override
    public void inject(CrashDialogFragment crashDialogFragment) {
      injectCrashDialogFragment(crashDialogFragment);
    }

    @Override
    public void inject(VodShoppingItemsFragment vodShoppingItemsFragment) {
      injectVodShoppingItemsFragment(vodShoppingItemsFragment);
    }

    @Override
    public void inject(VodShoppingItemFragment vodShoppingItemFragment) {
      injectVodShoppingItemFragment(vodShoppingItemFragment);
    }

    @Override
    public void inject(
        VodShoppingItemChannelsTabFragment vodShoppingItemChannelsTabFragment) {
      injectVodShoppingItemChannelsTabFragment(vodShoppingItemChannelsTabFragment);
    }

    @Override
    public void inject(WebViewDialogFragment webViewDialogFragment) {
      injectWebViewDialogFragment(webViewDialogFragment);
    }

    @Override
    public void inject(VodEntryFragment vodEntryFragment) {
      injectVodEntryFragment(vodEntryFragment);
    }

    @Override
    public void inject(VodEntriesFragment vodEntriesFragment) {
      injectVodEntriesFragment(vodEntriesFragment);
    }

    @Override
    public void inject(VideoFragment videoFragment) {
      injectVideoFragment(videoFragment);
    }

    @Override
    public void inject(OrderStatusFragment orderStatusFragment) {
      injectOrderStatusFragment(orderStatusFragment);
    }

    /**
     * Fills MainActivity from both graphs: application singletons such as ApiCalls, AppPreferences
     * and DrmUtil, activity-level singletons such as the screen and menu managers, and per-call
     * objects. It receives six separate new ScheduledTask instances, one per task field, so no two
     * task fields share an object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      MainActivity_MembersInjector.injectMApiWrapper(instance, apiWrapperProvider.get());
      // A new VodRepository, distinct from those created inside view models and presenters.
      MainActivity_MembersInjector.injectMVodRepository(instance, getVodRepository());
      MainActivity_MembersInjector.injectMStreamTypeInfo(instance, streamTypeInfoProvider.get());
      MainActivity_MembersInjector.injectMCloseVodCategoryDrawerTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMCloseDrawersTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMMobileDataWarningTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMRefreshToolbarTitleTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMResources(instance, provideResourcesProvider.get());
      MainActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      MainActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      MainActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      MainActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      MainActivity_MembersInjector.injectMSharedPreferences(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      MainActivity_MembersInjector.injectMSecurity(instance, provideSecurityProvider.get());
      MainActivity_MembersInjector.injectMColorProvider(instance, colorProvider.get());
      MainActivity_MembersInjector.injectMDrmUtil(instance, drmUtilProvider.get());
      MainActivity_MembersInjector.injectMCpuUsageTracker(instance, getCpuUsageTracker());
      MainActivity_MembersInjector.injectMHwResourcesInfoFormatter(instance, hwResourcesInfoFormatterProvider.get());
      MainActivity_MembersInjector.injectMHwInfo(instance, provideHwInfoProvider.get());
      MainActivity_MembersInjector.injectMHwMonitorTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMPinLockUtil(instance, pinLockUtilProvider.get());
      MainActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      MainActivity_MembersInjector.injectMCapabilitiesInfoUtil(instance, capabilitiesInfoUtilProvider.get());
      MainActivity_MembersInjector.injectMDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
      MainActivity_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      MainActivity_MembersInjector.injectMUiConstantsProvider(instance, uiConstantsProvider.get());
      MainActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      MainActivity_MembersInjector.injectMChromecastHandler(instance, chromecastHandlerProvider.get());
      MainActivity_MembersInjector.injectMCollectorApi(instance, collectorApiProvider.get());
      // A new sensor, separate from the one BaseApplication received, with its own task and CPU
      // tracker.
      MainActivity_MembersInjector.injectMDeviceReportSensor(instance, getDeviceReportSensor());
      MainActivity_MembersInjector.injectMConfigUtil(instance, getConfigUtil());
      MainActivity_MembersInjector.injectMCollectorPreferences(instance, getCollectorPreferences());
      MainActivity_MembersInjector.injectMNetworkAvailabilityCheckTask(instance, new ScheduledTask());
      MainActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      // These two managers are the cached subcomponent instances; the menu manager already holds
      // this same screen manager.
      MainActivity_MembersInjector.injectMScreenManager(instance, mainActivityScreenManagerProvider.get());
      MainActivity_MembersInjector.injectMMenuManager(instance, mainActivityMenuManagerProvider.get());
      MainActivity_MembersInjector.injectMMainActivityViewModelProvider(instance, getMainActivityViewModelProvider());
      MainActivity_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      MainActivity_MembersInjector.injectMMessageHandler(instance, getMessageHandler());
      // Screen factories without dependencies are constructed inline; those that need Resources or
      // the screen manager come from the get methods, which pass providers.
      MainActivity_MembersInjector.injectMEpgScreenFactory(instance, new EpgScreenFactory());
      MainActivity_MembersInjector.injectMVodEntryScreenFactory(instance, new VodEntryScreenFactory());
      MainActivity_MembersInjector.injectMVodEntriesScreenFactory(instance, getVodEntriesScreenFactory());
      MainActivity_MembersInjector.injectMVideoScreenFactory(instance, getVideoScreenFactory());
      MainActivity_MembersInjector.injectMVodShoppingItemsScreenFactory(instance, getVodShoppingItemsScreenFactory());
      MainActivity_MembersInjector.injectMVodShoppingItemScreenFactory(instance, new VodShoppingItemScreenFactory());
      MainActivity_MembersInjector.injectMVodAllCategoriesScreenFactory(instance, getVodAllCategoriesScreenFactory());
      MainActivity_MembersInjector.injectMWebViewDialogScreenFactory(instance, new WebViewDialogScreenFactory());
      MainActivity_MembersInjector.injectMOrderStatusScreenFactory(instance, getOrderStatusScreenFactory());
      return instance;
    }

    /**
     * Shares the cached account, format-support and restart helpers with the rest of the app; only
     * AccountInfo is new.
     */
    private EntryActivity injectEntryActivity(EntryActivity instance) {
      EntryActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      EntryActivity_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
      EntryActivity_MembersInjector.injectMAccountInfo(instance, getAccountInfo());
      EntryActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      EntryActivity_MembersInjector.injectMAppVersionUtil(instance, appVersionUtilProvider.get());
      EntryActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      EntryActivity_MembersInjector.injectMAccountRetriever(instance, accountRetrieverProvider.get());
      EntryActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      EntryActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      EntryActivity_MembersInjector.injectMAccountType(instance, provideAccountTypeProvider.get());
      EntryActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      EntryActivity_MembersInjector.injectMFormatSupport(instance, formatSupportProvider.get());
      EntryActivity_MembersInjector.injectMPlayerBuildConfigUtil(instance, playerBuildConfigUtilProvider.get());
      EntryActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    private VodAllCategoriesEntriesFragment injectVodAllCategoriesEntriesFragment(
        VodAllCategoriesEntriesFragment instance) {
      // The fragment keeps the cached presenter provider, while the adapter is the subcomponent's
      // shared instance.
      VodAllCategoriesEntriesFragment_MembersInjector.injectMVodAllCategoriesEntriesPresenterProvider(instance, vodAllCategoriesEntriesPresenterProvider);
      VodAllCategoriesEntriesFragment_MembersInjector.injectMAdapter(instance, vodAllCategoriesEntriesAdapterProvider.get());
      return instance;
    }

    /**
     * Gets the subcomponent-cached episodes adapter, the same object any other
     * EpisodesDrawerFragment in this subcomponent gets.
     */
    private EpisodesDrawerFragment injectEpisodesDrawerFragment(EpisodesDrawerFragment instance) {
      EpisodesDrawerFragment_MembersInjector.injectMAdapter(instance, episodesAdapterProvider.get());
      EpisodesDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }

    /**
     * The refresh task is new for each fragment.
     */
    private NewEpgFragment injectNewEpgFragment(NewEpgFragment instance) {
      NewEpgFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      NewEpgFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      NewEpgFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      NewEpgFragment_MembersInjector.injectMRefreshTask(instance, new ScheduledTask());
      return instance;
    }

    /**
     * Gets the NetInfoProvider itself rather than NetInfo, along with the general, HTTP and
     * Picasso cache directories, and the same mobile data timer that MainActivity holds.
     */
    private DebugActivity injectDebugActivity(DebugActivity instance) {
      DebugActivity_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      DebugActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      DebugActivity_MembersInjector.injectMNetInfoProvider(instance, netInfoProvider.get());
      DebugActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      DebugActivity_MembersInjector.injectMCacheDir(instance, provideCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMHttpCacheDir(instance, provideHttpCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMPicassoCacheDir(instance, providePicassoCacheDirProvider.get());
      DebugActivity_MembersInjector.injectMUiConstantsProvider(instance, uiConstantsProvider.get());
      DebugActivity_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      DebugActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    /**
     * The back arrow is the single cached drawable shared with AboutActivity and
     * OAuthLinkingActivity.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      return instance;
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      AboutActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      AboutActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      AboutActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }

    private ApiUrlActivity injectApiUrlActivity(ApiUrlActivity instance) {
      ApiUrlActivity_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }

    /**
     * The presenter arrives as an unscoped provider, so each get creates a new presenter.
     */
    private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
      HomeContentFragment_MembersInjector.injectMHomeContentPresenterProvider(instance, homeContentPresenterProvider);
      HomeContentFragment_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      HomeContentFragment_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
      HomeContentFragment_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      HomeContentFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      return instance;
    }

    private ProgramDialogFragment injectProgramDialogFragment(ProgramDialogFragment instance) {
      ProgramDialogFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ProgramDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ProgramDialogFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      return instance;
    }

    private OAuthLinkingActivity injectOAuthLinkingActivity(OAuthLinkingActivity instance) {
      OAuthLinkingActivity_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMBackArrow(instance, provideBackArrowDrawableProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMAccountPreferences(instance, accountPreferencesProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMToastFactory(instance, toastFactoryProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMLoginRepository(instance, providesLoginRepositoryProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      OAuthLinkingActivity_MembersInjector.injectMPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * CollectorPreferences is created new for this fragment.
     */
    private CrashDialogFragment injectCrashDialogFragment(CrashDialogFragment instance) {
      CrashDialogFragment_MembersInjector.injectStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      CrashDialogFragment_MembersInjector.injectCollectorPreferences(instance, getCollectorPreferences());
      return instance;
    }

    /**
     * The presenter provider is unscoped and the adapter is new, so each fragment instance gets
     * its own.
     */
    private VodShoppingItemsFragment injectVodShoppingItemsFragment(
        VodShoppingItemsFragment instance) {
      VodShoppingItemsFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemsFragment_MembersInjector.injectMVodShoppingItemsPresenterProvider(instance, vodShoppingItemsPresenterProvider);
      VodShoppingItemsFragment_MembersInjector.injectMAdapter(instance, getVodShoppingItemsAdapter());
      return instance;
    }

    /**
     * Gets a new VodStringUtil and an unscoped presenter provider.
     */
    private VodShoppingItemFragment injectVodShoppingItemFragment(VodShoppingItemFragment instance) {
      VodShoppingItemFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemFragment_MembersInjector.injectMVodShoppingItemPresenterProvider(instance, vodShoppingItemPresenterProvider);
      VodShoppingItemFragment_MembersInjector.injectMVodStringUtil(instance, getVodStringUtil());
      return instance;
    }

    /**
     * The channel adapter is new per fragment and the presenter provider is unscoped.
     */
    private VodShoppingItemChannelsTabFragment injectVodShoppingItemChannelsTabFragment(
        VodShoppingItemChannelsTabFragment instance) {
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMPresenterProvider(instance, vodShoppingItemChannelsTabPresenterProvider);
      VodShoppingItemChannelsTabFragment_MembersInjector.injectMAdapter(instance, getVodShoppingItemChannelAdapter());
      return instance;
    }

    /**
     * The presenter provider is unscoped, and the progress task is new for each fragment.
     */
    private WebViewDialogFragment injectWebViewDialogFragment(WebViewDialogFragment instance) {
      WebViewDialogFragment_MembersInjector.injectMPresenterProvider(instance, webViewPresenterProvider);
      WebViewDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      WebViewDialogFragment_MembersInjector.injectMChangeProgressTask(instance, new ScheduledTask());
      return instance;
    }

    /**
     * The buttons adapter is the subcomponent-cached instance, while the related-entries adapter
     * is created new for each fragment.
     */
    private VodEntryFragment injectVodEntryFragment(VodEntryFragment instance) {
      VodEntryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VodEntryFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VodEntryFragment_MembersInjector.injectWebServiceUrlUtil(instance, webServiceUrlUtilProvider.get());
      VodEntryFragment_MembersInjector.injectButtonsAdapter(instance, vodEntryFABAdapterProvider.get());
      VodEntryFragment_MembersInjector.injectRelatedEntriesAdapter(instance, getVodEntriesAdapter());
      VodEntryFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
      return instance;
    }

    /**
     * The adapter is new per fragment; the view-model factory and bus are shared.
     */
    private VodEntriesFragment injectVodEntriesFragment(VodEntriesFragment instance) {
      VodEntriesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VodEntriesFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VodEntriesFragment_MembersInjector.injectAdapter(instance, getVodEntriesAdapter());
      return instance;
    }

    /**
     * PlayerType is computed at injection; the fullscreen task is new per fragment.
     */
    private VideoFragment injectVideoFragment(VideoFragment instance) {
      VideoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      VideoFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      VideoFragment_MembersInjector.injectFullscreenModeInactiveTask(instance, new ScheduledTask());
      VideoFragment_MembersInjector.injectNetInfo(instance, provideNetInfoProvider.get());
      VideoFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      VideoFragment_MembersInjector.injectPlayerType(instance, getPlayerType());
      VideoFragment_MembersInjector.injectDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
      return instance;
    }

    /**
     * Shares the same ViewModelFactory as the other VOD and video fragments.
     */
    private OrderStatusFragment injectOrderStatusFragment(OrderStatusFragment instance) {
      OrderStatusFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      OrderStatusFragment_MembersInjector.injectBus(instance, provideMainThreadBusProvider.get());
      return instance;
    }
  }

  // A second activity-level scope built from ActivityNativeModule, whose activity provider yields
  // a plain Activity. It reads outer fields for application singletons and for the strings set in
  // initialize2, and caches its own inflater, styled resource providers and adapters per instance.
  private final class ActivityNativeSubcomponentImpl implements ActivityNativeSubcomponent {
    private ActivityNativeModule activityNativeModule;

    /**
     * Built from the application Context through StyledResourceProvider_Factory. Only
     * ChannelsDrawerFragment receives it; the adapters and ProgramsDrawerFragment use the
     * module-provided one.
     */
    private Provider<StyledResourceProvider> styledResourceProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<LayoutInflater> provideLayoutInflaterProvider;

    /**
     * Comes from ActivityNativeModule and feeds every adapter in this subcomponent.
     */
    private Provider<StyledResourceProvider> provideActivityStyledResourceProvider;

    private Provider<ProgramAdapter> programAdapterProvider;

    private Provider<SearchAdapter> searchAdapterProvider;

    private Provider<PvrAdapter> pvrAdapterProvider;

    private Provider<VodCategoryTextListAdapter> vodCategoryTextListAdapterProvider;

    /**
     * Wires the providers at construction; a null module fails in initialize.
     */
    private ActivityNativeSubcomponentImpl(ActivityNativeModule activityNativeModuleParam) {
      initialize(activityNativeModuleParam);

    }

    private void initialize(final ActivityNativeModule activityNativeModuleParam) {
      // Needs only the outer Context, so it is assigned before the module null check.
      this.styledResourceProvider = DoubleCheck.provider(StyledResourceProvider_Factory.create(provideContextProvider));
      this.activityNativeModule = Preconditions.checkNotNull(activityNativeModuleParam);
      this.provideActivityProvider = DoubleCheck.provider(ActivityNativeModule_ProvideActivityFactory.create(activityNativeModuleParam));
      this.provideLayoutInflaterProvider = DoubleCheck.provider(ActivityNativeModule_ProvideLayoutInflaterFactory.create(activityNativeModuleParam, provideActivityProvider));
      this.provideActivityStyledResourceProvider = DoubleCheck.provider(ActivityNativeModule_ProvideActivityStyledResourceProviderFactory.create(activityNativeModuleParam));
      // Uses the outer all-categories string from initialize2, which is always set before any
      // subcomponent exists.
      this.vodCategoryTextListAdapterProvider = DoubleCheck.provider(VodCategoryTextListAdapter_Factory.create(provideLayoutInflaterProvider, provideActivityStyledResourceProvider, provideAllCategoriesStringProvider));
      this.searchAdapterProvider = DoubleCheck.provider(SearchAdapter_Factory.create(provideApiCallsProvider, provideLayoutInflaterProvider, provideMainThreadBusProvider, provideActivityStyledResourceProvider));
      // PvrAdapter takes eleven providers: this subcomponent's styled resources and inflater, and
      // outer ApiCalls, NetInfo, bus, capabilities util, device type util, three cached strings
      // and AppPreferences.
      this.pvrAdapterProvider = DoubleCheck.provider(PvrAdapter_Factory.create(provideActivityStyledResourceProvider, provideApiCallsProvider, provideNetInfoProvider, provideLayoutInflaterProvider, provideMainThreadBusProvider, capabilitiesInfoUtilProvider, deviceTypeUtilProvider, providePlayStringProvider, provideWillBeRecordedStringProvider, provideFreeUpRecordingSpaceStringProvider, appPreferencesProvider));
      this.programAdapterProvider = DoubleCheck.provider(ProgramAdapter_Factory.create(provideApiCallsProvider, provideLayoutInflaterProvider, provideMainThreadBusProvider, provideActivityStyledResourceProvider));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(ChannelsDrawerFragment channelsDrawerFragment) {
      injectChannelsDrawerFragment(channelsDrawerFragment);
    }

    @Override
    public void inject(ProgramsDrawerFragment programsDrawerFragment) {
      injectProgramsDrawerFragment(programsDrawerFragment);
    }

    @Override
    public void inject(MobileDataDialogFragment mobileDataDialogFragment) {
      injectMobileDataDialogFragment(mobileDataDialogFragment);
    }

    @Override
    public void inject(ApiDialogFragment apiDialogFragment) {
      injectApiDialogFragment(apiDialogFragment);
    }

    /**
     * All dependencies are outer singletons; nothing here is activity-specific.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      LoginActivity_MembersInjector.injectMAccountManager(instance, provideAccountManagerProvider.get());
      LoginActivity_MembersInjector.injectMAccountManagerUtil(instance, accountManagerUtilProvider.get());
      LoginActivity_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      LoginActivity_MembersInjector.injectMAccountType(instance, provideAccountTypeProvider.get());
      LoginActivity_MembersInjector.injectMWebPageOpenUiHelper(instance, webPageOpenUiHelperProvider.get());
      return instance;
    }

    /**
     * The three adapters are cached per subcomponent and shared by any ChannelsDrawerFragment
     * injected through it. The hide-drawers task is new per fragment.
     */
    private ChannelsDrawerFragment injectChannelsDrawerFragment(ChannelsDrawerFragment instance) {
      ChannelsDrawerFragment_MembersInjector.injectMStyledResourceProvider(instance, styledResourceProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMVodCategoryTextListAdapter(instance, vodCategoryTextListAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMSearchAdapter(instance, searchAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMPvrAdapter(instance, pvrAdapterProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMInputMethodManager(instance, provideInputMethodManagerProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMAppPreferences(instance, appPreferencesProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMFlavorCustomizations(instance, flavorCustomizationsProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMNetInfo(instance, provideNetInfoProvider.get());
      ChannelsDrawerFragment_MembersInjector.injectMHideDrawersTask(instance, new ScheduledTask());
      return instance;
    }

    /**
     * The program adapter and styled resource provider are the cached per-subcomponent instances.
     */
    private ProgramsDrawerFragment injectProgramsDrawerFragment(
        ProgramsDrawerFragment instance) {
      ProgramsDrawerFragment_MembersInjector.injectMApi(instance, provideApiCallsProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMAdapter(instance, programAdapterProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      ProgramsDrawerFragment_MembersInjector.injectMStyledResourceProvider(instance, provideActivityStyledResourceProvider.get());
      return instance;
    }

    /**
     * Shares the one mobile data timer held by MainActivity and DebugActivity.
     */
    private MobileDataDialogFragment injectMobileDataDialogFragment(
        MobileDataDialogFragment instance) {
      MobileDataDialogFragment_MembersInjector.injectMBus(instance, provideMainThreadBusProvider.get());
      MobileDataDialogFragment_MembersInjector.injectMMobileDataTimer(instance, provideMobileDataTimerProvider.get());
      return instance;
    }

    /**
     * Receives the same cached RestartWrapper that the other screens use.
     */
    private ApiDialogFragment injectApiDialogFragment(ApiDialogFragment instance) {
      ApiDialogFragment_MembersInjector.injectMRestartWrapper(instance, provideRestartWrapperProvider.get());
      return instance;
    }
  }

  // Collects module instances before construction. Each setter rejects null with a
  // NullPointerException, and build fills the gaps.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AndroidModule androidModule;

    private ApiModule apiModule;

    private ConfigInfoModule configInfoModule;

    private PlayerModule playerModule;

    private PreferencesModule preferencesModule;

    private RepositoryModule repositoryModule;

    private ResourcesModule resourcesModule;

    private UtilitiesModule utilitiesModule;

    private NetInfoModule netInfoModule;

    private Builder() {
    }

    /**
     * Requires ApplicationModule and creates default instances of the nine other modules with
     * their no-argument constructors. Calling build twice on one Builder yields two independent
     * components sharing those module objects.
     */
    public ApplicationComponent build() {
      // ApplicationModule has no default, since the Application and the bus come from it; a
      // missing one fails here with IllegalStateException before any wiring.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are applied only to modules not set by a setter, so a caller-supplied module
      // always wins.
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (resourcesModule == null) {
        this.resourcesModule = new ResourcesModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (configInfoModule == null) {
        this.configInfoModule = new ConfigInfoModule();
      }
      if (netInfoModule == null) {
        this.netInfoModule = new NetInfoModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      // Passes the Builder itself to the constructor, which reads the module fields during the two
      // initialize passes and keeps only androidModule, playerModule and resourcesModule
      // afterwards.
      return new DaggerApplicationComponent(this);
    }

    /**
     * The one mandatory module; a null argument throws immediately rather than at build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder configModule(ConfigModule configModule) {
      Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Replaces the default ConfigInfoModule, which supplies the debug flag chained into
     * NetInfoProvider and the DRM type given to DrmUtil.
     */
    public Builder configInfoModule(ConfigInfoModule configInfoModule) {
      this.configInfoModule = Preconditions.checkNotNull(configInfoModule);
      return this;
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder resourcesModule(ResourcesModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public Builder netInfoModule(NetInfoModule netInfoModule) {
      this.netInfoModule = Preconditions.checkNotNull(netInfoModule);
      return this;
    }
  }
}
