/*
 * Supplies the int color that ResourcesModule.provideLeftDrawerTextColor returns for a
 * ColorProvider. get() calls provideInstance, which resolves the ColorProvider first and then
 * calls the module through the proxy. Every get() computes the value again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerTextColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerTextColorFactory(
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
    return proxyProvideLeftDrawerTextColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerTextColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerTextColorFactory(module, colorProvider);
  }

  /**
   * The int result is boxed into Integer by provideInstance. Because a primitive is never null,
   * this path skips the Preconditions check.
   */
  public static int proxyProvideLeftDrawerTextColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    return instance.provideLeftDrawerTextColor(colorProvider);
  }
}
