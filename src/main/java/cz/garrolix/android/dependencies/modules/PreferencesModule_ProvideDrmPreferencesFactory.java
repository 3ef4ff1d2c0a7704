/*
 * Exposes the concrete DrmPreferencesImpl under the DrmPreferences interface by passing it through
 * PreferencesModule.provideDrmPreferences. get calls provideInstance, which obtains the
 * implementation from its provider, and then the proxy, which asks the module for the
 * interface-typed value and fails on null. Consumers that inject DrmPreferences therefore receive
 * whatever the module returns for the implementation provided here.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.drm.DrmPreferences;
import cz.garrolix.android.preferences.DrmPreferencesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideDrmPreferencesFactory
    implements Factory<DrmPreferences> {
  private final PreferencesModule module;

  private final Provider<DrmPreferencesImpl> drmPreferencesImplProvider;

  public PreferencesModule_ProvideDrmPreferencesFactory(
      PreferencesModule module, Provider<DrmPreferencesImpl> drmPreferencesImplProvider) {
    this.module = module;
    this.drmPreferencesImplProvider = drmPreferencesImplProvider;
  }

  @Override
  public DrmPreferences get() {
    return provideInstance(module, drmPreferencesImplProvider);
  }

  public static DrmPreferences provideInstance(
      PreferencesModule module, Provider<DrmPreferencesImpl> drmPreferencesImplProvider) {
    return proxyProvideDrmPreferences(module, drmPreferencesImplProvider.get());
  }

  public static PreferencesModule_ProvideDrmPreferencesFactory create(
      PreferencesModule module, Provider<DrmPreferencesImpl> drmPreferencesImplProvider) {
    return new PreferencesModule_ProvideDrmPreferencesFactory(
        module, drmPreferencesImplProvider);
  }

  public static DrmPreferences proxyProvideDrmPreferences(
      PreferencesModule instance, DrmPreferencesImpl drmPreferencesImpl) {
    // A null from the module stops here with a NullPointerException naming the broken non-nullable
    // contract, instead of surfacing later at an injection site.
    return Preconditions.checkNotNull(
        instance.provideDrmPreferences(drmPreferencesImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
