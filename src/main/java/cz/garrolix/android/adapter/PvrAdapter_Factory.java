/*
 * Builds PvrAdapter instances for dependency injection, with one Provider per dependency. Each get
 * asks every provider for a value and constructs the adapter with ten of those values. It then
 * sets mAppPreferences through PvrAdapter_MembersInjector, so the returned adapter has both its
 * constructor and its field dependencies. create wraps a set of providers into a factory, and
 * newPvrAdapter calls the constructor directly with values already in hand.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds providers rather than values, so each get may yield new or shared
 * dependencies, depending on how each provider is scoped.
 */
public final class PvrAdapter_Factory implements Factory<PvrAdapter> {
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<ApiCalls> apiProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  /**
   * The three String providers feed the play, will-be-recorded and free-up-space labels in that
   * order. All three share the type String, so swapping them would still compile but would swap
   * the button texts.
   */
  private final Provider<String> playStrProvider;

  private final Provider<String> willBeRecordedStrProvider;

  private final Provider<String> freeUpRecordingSpaceStrProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  public PvrAdapter_Factory(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<ApiCalls> apiProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<String> playStrProvider,
      Provider<String> willBeRecordedStrProvider,
      Provider<String> freeUpRecordingSpaceStrProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {  
    this.styledResourceProvider = styledResourceProvider;
    this.apiProvider = apiProvider;
    this.netInfoProvider = netInfoProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.busProvider = busProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
    this.playStrProvider = playStrProvider;
    this.willBeRecordedStrProvider = willBeRecordedStrProvider;
    this.freeUpRecordingSpaceStrProvider = freeUpRecordingSpaceStrProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  /**
   * Delegates to provideInstance, which handles both construction and member injection.
   */
  @Override
  public PvrAdapter get() {  
    return provideInstance(
        styledResourceProvider,
        apiProvider,
        netInfoProvider,
        layoutInflaterProvider,
        busProvider,
        capabilitiesInfoUtilProvider,
        deviceTypeUtilProvider,
        playStrProvider,
        willBeRecordedStrProvider,
        freeUpRecordingSpaceStrProvider,
        mAppPreferencesProvider);
  }

  public static PvrAdapter provideInstance(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<ApiCalls> apiProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<String> playStrProvider,
      Provider<String> willBeRecordedStrProvider,
      Provider<String> freeUpRecordingSpaceStrProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    // The arguments follow the constructor's parameter order exactly; several parameters share a
    // type, so a misordering would not be caught at compile time.
    PvrAdapter instance = new PvrAdapter(
        styledResourceProvider.get(),
        apiProvider.get(),
        netInfoProvider.get(),
        layoutInflaterProvider.get(),
        busProvider.get(),
        capabilitiesInfoUtilProvider.get(),
        deviceTypeUtilProvider.get(),
        playStrProvider.get(),
        willBeRecordedStrProvider.get(),
        freeUpRecordingSpaceStrProvider.get());
    // The field is set only after the constructor returns, so the constructor itself never sees
    // mAppPreferences.
    PvrAdapter_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs.
   */
  public static PvrAdapter_Factory create(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<ApiCalls> apiProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider,
      Provider<String> playStrProvider,
      Provider<String> willBeRecordedStrProvider,
      Provider<String> freeUpRecordingSpaceStrProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new PvrAdapter_Factory(
        styledResourceProvider,
        apiProvider,
        netInfoProvider,
        layoutInflaterProvider,
        busProvider,
        capabilitiesInfoUtilProvider,
        deviceTypeUtilProvider,
        playStrProvider,
        willBeRecordedStrProvider,
        freeUpRecordingSpaceStrProvider,
        mAppPreferencesProvider);
  }

  /**
   * Constructs the adapter without member injection, so mAppPreferences stays unset on the result
   * until something else sets it; getStreamQuality reads that field.
   */
  public static PvrAdapter newPvrAdapter(
      StyledResourceProvider styledResourceProvider,
      ApiCalls api,
      NetInfo netInfo,
      LayoutInflater layoutInflater,
      MainThreadBus bus,
      CapabilitiesInfoUtil capabilitiesInfoUtil,
      DeviceTypeUtil deviceTypeUtil,
      String playStr,
      String willBeRecordedStr,
      String freeUpRecordingSpaceStr) {
    return new PvrAdapter(
        styledResourceProvider,
        api,
        netInfo,
        layoutInflater,
        bus,
        capabilitiesInfoUtil,
        deviceTypeUtil,
        playStr,
        willBeRecordedStr,
        freeUpRecordingSpaceStr);
  }
}
