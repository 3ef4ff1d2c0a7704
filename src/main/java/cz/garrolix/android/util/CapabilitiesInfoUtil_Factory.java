/*
 * Dagger Factory for CapabilitiesInfoUtil, holding Providers for the two PlayerCapabilities
 * instances and for AppPreferences. create only stores the providers. get and provideInstance
 * resolve all three at call time and build a new CapabilitiesInfoUtil on every call.
 * newCapabilitiesInfoUtil takes ready instances.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.media.player.PlayerCapabilities;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CapabilitiesInfoUtil_Factory implements Factory<CapabilitiesInfoUtil> {
  /**
   * Both capability providers have the type Provider<PlayerCapabilities>, so only their position
   * tells which stands for the "device" qualifier and which for "chromecast".
   */
  private final Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider;

  private final Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CapabilitiesInfoUtil_Factory(
      Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider,
      Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.devicePlayerCapabilitiesProvider = devicePlayerCapabilitiesProvider;
    this.chromecastPlayerCapabilitiesProvider = chromecastPlayerCapabilitiesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public CapabilitiesInfoUtil get() {
    return provideInstance(
        devicePlayerCapabilitiesProvider, chromecastPlayerCapabilitiesProvider, appPreferencesProvider);
  }

  public static CapabilitiesInfoUtil provideInstance(
      Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider,
      Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // The first two arguments must stay in this order. Swapping them still compiles, but it would
    // give CHROMECAST capabilities to the main device and the reverse.
    return new CapabilitiesInfoUtil(
        devicePlayerCapabilitiesProvider.get(),
        chromecastPlayerCapabilitiesProvider.get(),
        appPreferencesProvider.get());
  }

  public static CapabilitiesInfoUtil_Factory create(
      Provider<PlayerCapabilities> devicePlayerCapabilitiesProvider,
      Provider<PlayerCapabilities> chromecastPlayerCapabilitiesProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    // The same ordering rule applies here: the device provider must be passed first.
    return new CapabilitiesInfoUtil_Factory(
        devicePlayerCapabilitiesProvider, chromecastPlayerCapabilitiesProvider, appPreferencesProvider);
  }

  public static CapabilitiesInfoUtil newCapabilitiesInfoUtil(
      PlayerCapabilities devicePlayerCapabilities,
      PlayerCapabilities chromecastPlayerCapabilities,
      AppPreferences appPreferences) {
    return new CapabilitiesInfoUtil(
        devicePlayerCapabilities, chromecastPlayerCapabilities, appPreferences);
  }
}
