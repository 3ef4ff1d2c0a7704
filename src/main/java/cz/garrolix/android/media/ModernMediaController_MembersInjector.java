/*
 * Fills the dependency fields of a ModernMediaController. It holds one Provider for each of the
 * thirteen dependencies, and injectMembers copies them into the controller. Twelve providers are
 * resolved with get() at injection time. The ExoPlayerStv provider is handed over unresolved, so
 * the controller can ask it for a player later. The static injectX methods each set a single
 * field, so one dependency can be replaced without building an injector.
 */
package cz.garrolix.android.media;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.drm.DrmUtil;
import cz.garrolix.android.media.player.ChromecastPlayer;
import cz.garrolix.android.media.player.ExoPlayerStv;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModernMediaController_MembersInjector implements MembersInjector<ModernMediaController> {
    /**
     * The only provider whose get() is never called here; the controller receives the Provider
     * object itself.
     */
    private final Provider<ExoPlayerStv> mExoPlayerStvProvider;

    private final Provider<ApiCalls> mApiProvider;

    private final Provider<MainThreadBus> mBusProvider;

    /**
     * Resolved into mReportPositionTask, which is stored as a ScheduledTask.
     */
    private final Provider<ScheduledTask> mReportPositionTaskProvider;

    private final Provider<NetInfo> mNetInfoProvider;

    private final Provider<DrmUtil> mDrmUtilProvider;

    private final Provider<PlayerType> mPlayerTypeProvider;

    private final Provider<StreamTypeInfo> mStreamTypeInfoProvider;

    private final Provider<AppPreferences> mAppPreferencesProvider;

    private final Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider;

    private final Provider<DeviceTypeUtil> mDeviceTypeUtilProvider;

    private final Provider<ChromecastPlayer> mChromecastPlayerProvider;

    private final Provider<Picasso> mPicassoProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers calls get().
     */
    public ModernMediaController_MembersInjector(Provider<ExoPlayerStv> mExoPlayerStvProvider,
            Provider<ApiCalls> mApiProvider, Provider<MainThreadBus> mBusProvider,
            Provider<ScheduledTask> mReportPositionTaskProvider,
            Provider<NetInfo> mNetInfoProvider, Provider<DrmUtil> mDrmUtilProvider,
            Provider<PlayerType> mPlayerTypeProvider,
            Provider<StreamTypeInfo> mStreamTypeInfoProvider,
            Provider<AppPreferences> mAppPreferencesProvider,
            Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
            Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
            Provider<ChromecastPlayer> mChromecastPlayerProvider,
            Provider<Picasso> mPicassoProvider) {  
        this.mExoPlayerStvProvider = mExoPlayerStvProvider;
        this.mApiProvider = mApiProvider;
        this.mBusProvider = mBusProvider;
        this.mReportPositionTaskProvider = mReportPositionTaskProvider;
        this.mNetInfoProvider = mNetInfoProvider;
        this.mDrmUtilProvider = mDrmUtilProvider;
        this.mPlayerTypeProvider = mPlayerTypeProvider;
        this.mStreamTypeInfoProvider = mStreamTypeInfoProvider;
        this.mAppPreferencesProvider = mAppPreferencesProvider;
        this.mCapabilitiesInfoUtilProvider = mCapabilitiesInfoUtilProvider;
        this.mDeviceTypeUtilProvider = mDeviceTypeUtilProvider;
        this.mChromecastPlayerProvider = mChromecastPlayerProvider;
        this.mPicassoProvider = mPicassoProvider;
    }

    /**
     * A static factory that takes the same thirteen providers in the same order as the constructor
     * and returns them behind the MembersInjector interface.
     */
    public static MembersInjector<ModernMediaController> create(Provider<ExoPlayerStv> mExoPlayerStvProvider, Provider<ApiCalls> mApiProvider, Provider<MainThreadBus> mBusProvider, Provider<ScheduledTask> mReportPositionTaskProvider, Provider<NetInfo> mNetInfoProvider, Provider<DrmUtil> mDrmUtilProvider, Provider<PlayerType> mPlayerTypeProvider, Provider<StreamTypeInfo> mStreamTypeInfoProvider, Provider<AppPreferences> mAppPreferencesProvider, Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider, Provider<DeviceTypeUtil> mDeviceTypeUtilProvider, Provider<ChromecastPlayer> mChromecastPlayerProvider, Provider<Picasso> mPicassoProvider) {  
        return new ModernMediaController_MembersInjector(mExoPlayerStvProvider, mApiProvider, mBusProvider, mReportPositionTaskProvider, mNetInfoProvider, mDrmUtilProvider, mPlayerTypeProvider, mStreamTypeInfoProvider, mAppPreferencesProvider, mCapabilitiesInfoUtilProvider, mDeviceTypeUtilProvider, mChromecastPlayerProvider, mPicassoProvider);
    }

    @Override
    public void injectMembers(ModernMediaController instance) {  
        // Assigns the Provider, not an instance. Each later get() by the controller follows the
        // provider's own binding, so it may return a fresh or a shared player.
        instance.mExoPlayerStvProvider = mExoPlayerStvProvider;
        // From here on each get() runs once per injectMembers call. The resolved object then stays
        // in the field until the controller is injected again or the field is reassigned.
        instance.mApi = mApiProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mReportPositionTask = mReportPositionTaskProvider.get();
        instance.mNetInfo = mNetInfoProvider.get();
        instance.mDrmUtil = mDrmUtilProvider.get();
        instance.mPlayerType = mPlayerTypeProvider.get();
        instance.mStreamTypeInfo = mStreamTypeInfoProvider.get();
        instance.mAppPreferences = mAppPreferencesProvider.get();
        instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtilProvider.get();
        instance.mDeviceTypeUtil = mDeviceTypeUtilProvider.get();
        instance.mChromecastPlayer = mChromecastPlayerProvider.get();
        // Last of the resolved fields; calling injectMembers twice on one controller replaces
        // every field with values from new get() calls.
        instance.mPicasso = mPicassoProvider.get();
    }

    public static void injectMExoPlayerStvProvider(ModernMediaController instance, Provider<ExoPlayerStv> mExoPlayerStvProvider) {
        instance.mExoPlayerStvProvider = mExoPlayerStvProvider;
    }

    /**
     * Stores the given value directly with no provider involved. A null argument is written as is.
     */
    public static void injectMApi(ModernMediaController instance, ApiCalls mApi) {
        instance.mApi = mApi;
    }

    public static void injectMBus(ModernMediaController instance, MainThreadBus mBus) {
        instance.mBus = mBus;
    }

    /**
     * Lets a caller swap in a different ScheduledTask for position reporting without touching the
     * other fields.
     */
    public static void injectMReportPositionTask(ModernMediaController instance, ScheduledTask mReportPositionTask) {
        instance.mReportPositionTask = mReportPositionTask;
    }

    public static void injectMNetInfo(ModernMediaController instance, NetInfo mNetInfo) {
        instance.mNetInfo = mNetInfo;
    }

    public static void injectMDrmUtil(ModernMediaController instance, DrmUtil mDrmUtil) {
        instance.mDrmUtil = mDrmUtil;
    }

    /**
     * Overwrites whatever PlayerType injectMembers resolved earlier, if it ran before this call.
     */
    public static void injectMPlayerType(ModernMediaController instance, PlayerType mPlayerType) {
        instance.mPlayerType = mPlayerType;
    }

    public static void injectMStreamTypeInfo(ModernMediaController instance, StreamTypeInfo mStreamTypeInfo) {
        instance.mStreamTypeInfo = mStreamTypeInfo;
    }

    public static void injectMAppPreferences(ModernMediaController instance, AppPreferences mAppPreferences) {
        instance.mAppPreferences = mAppPreferences;
    }

    public static void injectMCapabilitiesInfoUtil(ModernMediaController instance, CapabilitiesInfoUtil mCapabilitiesInfoUtil) {
        instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtil;
    }

    public static void injectMDeviceTypeUtil(ModernMediaController instance, DeviceTypeUtil mDeviceTypeUtil) {
        instance.mDeviceTypeUtil = mDeviceTypeUtil;
    }

    public static void injectMChromecastPlayer(ModernMediaController instance, ChromecastPlayer mChromecastPlayer) {
        instance.mChromecastPlayer = mChromecastPlayer;
    }

    /**
     * Last single-field setter; together with the others it covers every field that injectMembers
     * sets.
     */
    public static void injectMPicasso(ModernMediaController instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }
}
