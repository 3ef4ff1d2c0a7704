/*
 * Builds HomeContentPresenter instances from five providers, one for each constructor argument.
 * get resolves every provider afresh through provideInstance and returns a new presenter on each
 * call. create wraps a set of providers in a factory, and newHomeContentPresenter constructs a
 * presenter directly from ready values without any provider.
 */
package cz.garrolix.android.screens.home;

import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.AppInfoUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeContentPresenter_Factory implements Factory<HomeContentPresenter> {
  private final Provider<NetInfo> netInfoProvider;

  private final Provider<SessionData> sessionDataProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppInfoUtil> appInfoUtilProvider;

  public HomeContentPresenter_Factory(
      Provider<NetInfo> netInfoProvider,
      Provider<SessionData> sessionDataProvider,
      Provider<MainThreadBus> busProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoUtil> appInfoUtilProvider) {
    this.netInfoProvider = netInfoProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.busProvider = busProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appInfoUtilProvider = appInfoUtilProvider;
  }

  @Override
  public HomeContentPresenter get() {
    // Nothing is cached here, so each call constructs a separate presenter.
    return provideInstance(netInfoProvider, sessionDataProvider, busProvider, appPreferencesProvider, appInfoUtilProvider);
  }

  public static HomeContentPresenter provideInstance(
      Provider<NetInfo> netInfoProvider,
      Provider<SessionData> sessionDataProvider,
      Provider<MainThreadBus> busProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoUtil> appInfoUtilProvider) {
    // The providers are resolved in the constructor's parameter order: network info, session data,
    // bus, preferences, app info.
    return new HomeContentPresenter(
        netInfoProvider.get(),
        sessionDataProvider.get(),
        busProvider.get(),
        appPreferencesProvider.get(),
        appInfoUtilProvider.get());
  }

  public static HomeContentPresenter_Factory create(
      Provider<NetInfo> netInfoProvider,
      Provider<SessionData> sessionDataProvider,
      Provider<MainThreadBus> busProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppInfoUtil> appInfoUtilProvider) {
    return new HomeContentPresenter_Factory(netInfoProvider, sessionDataProvider, busProvider, appPreferencesProvider, appInfoUtilProvider);
  }

  /**
   * Takes already resolved values, so no provider is consulted.
   */
  public static HomeContentPresenter newHomeContentPresenter(NetInfo netInfo,
      SessionData sessionData, MainThreadBus bus, AppPreferences appPreferences,
      AppInfoUtil appInfoUtil) {
    return new HomeContentPresenter(netInfo, sessionData, bus, appPreferences, appInfoUtil);
  }
}
