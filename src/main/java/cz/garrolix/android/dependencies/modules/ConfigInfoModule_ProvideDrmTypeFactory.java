/*
 * Supplies the nullable DRM type string from ConfigInfoModule.provideDrmType.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

public final class ConfigInfoModule_ProvideDrmTypeFactory implements Factory<String> {
  private final ConfigInfoModule module;

  public ConfigInfoModule_ProvideDrmTypeFactory(ConfigInfoModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return provideInstance(module);
  }

  @Nullable
  public static String provideInstance(ConfigInfoModule module) {
    return proxyProvideDrmType(module);
  }

  public static ConfigInfoModule_ProvideDrmTypeFactory create(ConfigInfoModule module) {
    return new ConfigInfoModule_ProvideDrmTypeFactory(module);
  }

  @Nullable
  public static String proxyProvideDrmType(ConfigInfoModule instance) {
    // A null passes through here unchecked, matching the @Nullable on the module method, so
    // injection points must accept null.
    return instance.provideDrmType();
  }
}
