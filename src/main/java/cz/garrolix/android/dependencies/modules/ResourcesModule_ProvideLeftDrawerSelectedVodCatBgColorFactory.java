/*
 * Supplies the int color that ResourcesModule.provideLeftDrawerSelectedVodCatBgColor computes from
 * a ColorProvider. get() calls provideInstance, which fetches the provider's current ColorProvider
 * and forwards it through the proxy method. No value is cached between calls.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.colorProvider = colorProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, colorProvider);
  }

  public static Integer provideInstance(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return proxyProvideLeftDrawerSelectedVodCatBgColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerSelectedVodCatBgColorFactory(module, colorProvider);
  }

  /**
   * The primitive int returned here is autoboxed to Integer in provideInstance. Unlike the String
   * factories, there is no checkNotNull, because an int cannot be null.
   */
  public static int proxyProvideLeftDrawerSelectedVodCatBgColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    return instance.provideLeftDrawerSelectedVodCatBgColor(colorProvider);
  }
}
