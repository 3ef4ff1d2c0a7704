/*
 * Supplies the boolean bound as confDebugModeEnabled. get() reads a Boolean from
 * prefsDebugModeEnabledProvider, unboxes it, passes it to ConfigInfoModule.isDebugModeEnabled and
 * boxes the result back into a Boolean for Factory<Boolean>.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigInfoModule_IsDebugModeEnabledFactory implements Factory<Boolean> {
  private final ConfigInfoModule module;

  private final Provider<Boolean> prefsDebugModeEnabledProvider;

  public ConfigInfoModule_IsDebugModeEnabledFactory(
      ConfigInfoModule module, Provider<Boolean> prefsDebugModeEnabledProvider) {
    this.module = module;
    this.prefsDebugModeEnabledProvider = prefsDebugModeEnabledProvider;
  }

  @Override
  public Boolean get() {
    return provideInstance(module, prefsDebugModeEnabledProvider);
  }

  public static Boolean provideInstance(
      ConfigInfoModule module, Provider<Boolean> prefsDebugModeEnabledProvider) {
    // booleanValue() throws a NullPointerException if the provider yields null, and valueOf reuses
    // Boolean.TRUE or Boolean.FALSE. Example: the provider returns true, the module returns true,
    // and this yields Boolean.TRUE.
    return Boolean.valueOf(
        proxyIsDebugModeEnabled(module, prefsDebugModeEnabledProvider.get().booleanValue()));
  }

  public static ConfigInfoModule_IsDebugModeEnabledFactory create(
      ConfigInfoModule module, Provider<Boolean> prefsDebugModeEnabledProvider) {
    return new ConfigInfoModule_IsDebugModeEnabledFactory(module, prefsDebugModeEnabledProvider);
  }

  public static boolean proxyIsDebugModeEnabled(
      ConfigInfoModule instance, boolean prefsDebugModeEnabled) {
    // There is no null check because a primitive boolean cannot be null.
    return instance.isDebugModeEnabled(prefsDebugModeEnabled);
  }
}
