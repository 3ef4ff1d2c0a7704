/*
 * Supplies a DrmUrlUtil.DeviceIdProvider to Dagger, built by
 * PreferencesModule.provideDeviceIdProvider from AccountPreferences. The factory holds the module
 * and an AccountPreferences provider. get goes through provideInstance, which fetches
 * AccountPreferences, and then through the proxy, which calls the module and rejects a null
 * result. Each get repeats both steps, so whether callers share one DeviceIdProvider depends on
 * how this factory is wrapped, not on this class.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.drm.DrmUrlUtil;
import cz.garrolix.android.preferences.AccountPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDeviceIdProviderFactory
    implements Factory<DrmUrlUtil.DeviceIdProvider> {
  private final PreferencesModule module;

  private final Provider<AccountPreferences> accountPreferencesProvider;

  public PreferencesModule_ProvideDeviceIdProviderFactory(
      PreferencesModule module, Provider<AccountPreferences> accountPreferencesProvider) {
    this.module = module;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public DrmUrlUtil.DeviceIdProvider get() {
    return provideInstance(module, accountPreferencesProvider);
  }

  /**
   * Static so a component can build the value without holding a factory instance; the provider is
   * read exactly once per call.
   */
  public static DrmUrlUtil.DeviceIdProvider provideInstance(
      PreferencesModule module, Provider<AccountPreferences> accountPreferencesProvider) {
    return proxyProvideDeviceIdProvider(module, accountPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideDeviceIdProviderFactory create(
      PreferencesModule module, Provider<AccountPreferences> accountPreferencesProvider) {
    return new PreferencesModule_ProvideDeviceIdProviderFactory(
        module, accountPreferencesProvider);
  }

  public static DrmUrlUtil.DeviceIdProvider proxyProvideDeviceIdProvider(
      PreferencesModule instance, AccountPreferences accountPreferences) {
    return Preconditions.checkNotNull(
        instance.provideDeviceIdProvider(accountPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
