/*
 * Dagger Factory that constructs ApiWrapper from five Providers, and it sits in the same package
 * so it can reach the package-private ApiWrapper constructor. create stores the providers without
 * resolving them. get and provideInstance resolve each provider at call time and pass the results
 * to the constructor in its parameter order. newApiWrapper skips providers and takes ready
 * instances.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiWrapper_Factory implements Factory<ApiWrapper> {
  private final Provider<ApiCalls> apiProvider;
  private final Provider<Security> securityProvider;
  private final Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<NetInfo> netInfoProvider;

  public ApiWrapper_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<Security> securityProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetInfo> netInfoProvider) {
    this.apiProvider = apiProvider;
    this.securityProvider = securityProvider;
    this.capabilitiesInfoUtilProvider = capabilitiesInfoUtilProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public ApiWrapper get() {
    return provideInstance(
        apiProvider, securityProvider, capabilitiesInfoUtilProvider, appPreferencesProvider, netInfoProvider);
  }

  public static ApiWrapper provideInstance(
      Provider<ApiCalls> apiProvider,
      Provider<Security> securityProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetInfo> netInfoProvider) {
    // Argument order must match ApiWrapper's constructor, but the five types all differ, so a
    // mismatch fails to compile instead of swapping values.
    return new ApiWrapper(
        apiProvider.get(),
        securityProvider.get(),
        capabilitiesInfoUtilProvider.get(),
        appPreferencesProvider.get(),
        netInfoProvider.get());
  }

  /**
   * Resolves nothing, so providers may be supplied before their values can be built.
   */
  public static ApiWrapper_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<Security> securityProvider,
      Provider<CapabilitiesInfoUtil> capabilitiesInfoUtilProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<NetInfo> netInfoProvider) {
    return new ApiWrapper_Factory(
        apiProvider, securityProvider, capabilitiesInfoUtilProvider, appPreferencesProvider, netInfoProvider);
  }

  public static ApiWrapper newApiWrapper(
      ApiCalls api,
      Security security,
      CapabilitiesInfoUtil capabilitiesInfoUtil,
      AppPreferences appPreferences,
      NetInfo netInfo) {
    return new ApiWrapper(api, security, capabilitiesInfoUtil, appPreferences, netInfo);
  }
}
