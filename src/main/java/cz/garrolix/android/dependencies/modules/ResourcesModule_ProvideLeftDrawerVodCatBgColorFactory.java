/*
 * Supplies the int color that ResourcesModule.provideLeftDrawerVodCatBgColor returns. get() calls
 * provideInstance, which gets a ColorProvider from its Provider and passes it to the module
 * through the proxy method. This factory holds no result of its own.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory(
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
    return proxyProvideLeftDrawerVodCatBgColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerVodCatBgColorFactory(module, colorProvider);
  }

  /**
   * Returns a primitive int. provideInstance boxes it into Integer for the Factory<Integer>
   * contract, and there is no null check because an int cannot be null.
   */
  public static int proxyProvideLeftDrawerVodCatBgColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    return instance.provideLeftDrawerVodCatBgColor(colorProvider);
  }
}
