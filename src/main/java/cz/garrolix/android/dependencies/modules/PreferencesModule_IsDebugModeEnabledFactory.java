/*
 * Supplies the debug-mode flag to Dagger as a boxed Boolean by asking a PreferencesModule to read
 * it from AppPreferences. A component calls create once with the module and an AppPreferences
 * provider, then calls get on each request. Every get pulls a fresh AppPreferences from the
 * provider and reruns the module method, caching nothing.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_IsDebugModeEnabledFactory(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, appPreferencesProvider);
  }

  public static Boolean provideInstance(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return proxyIsDebugModeEnabled(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_IsDebugModeEnabledFactory create(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_IsDebugModeEnabledFactory(module, appPreferencesProvider);
  }

  /**
   * Unlike the reference-typed factories there is no null check: the module method returns a
   * primitive boolean, which provideInstance autoboxes.
   */
  public static boolean proxyIsDebugModeEnabled(
      PreferencesModule instance, AppPreferences appPreferences) {
    return instance.isDebugModeEnabled(appPreferences);
  }
}
