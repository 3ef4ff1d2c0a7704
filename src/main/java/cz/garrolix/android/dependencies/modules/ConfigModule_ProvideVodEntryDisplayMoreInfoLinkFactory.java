/*
 * Wraps ConfigModule.provideVodEntryDisplayMoreInfoLink and boxes its primitive boolean so it fits
 * Factory<Boolean>.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;

public final class ConfigModule_ProvideVodEntryDisplayMoreInfoLinkFactory
    implements Factory<Boolean> {
  private final ConfigModule module;

  public ConfigModule_ProvideVodEntryDisplayMoreInfoLinkFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(ConfigModule module) {
    // The module method returns the constant true, so this yields Boolean.TRUE. No null check is
    // needed because a primitive cannot be null.
    return Boolean.valueOf(proxyProvideVodEntryDisplayMoreInfoLink(module));
  }

  public static ConfigModule_ProvideVodEntryDisplayMoreInfoLinkFactory create(
      ConfigModule module) {
    return new ConfigModule_ProvideVodEntryDisplayMoreInfoLinkFactory(module);
  }

  public static boolean proxyProvideVodEntryDisplayMoreInfoLink(ConfigModule instance) {
    return instance.provideVodEntryDisplayMoreInfoLink();
  }
}
