/*
 * Supplies the int color that ResourcesModule.provideLeftDrawerSelectedTextColor derives from a
 * ColorProvider. get() calls provideInstance, which fetches the ColorProvider and passes it
 * through the proxy method. The result is not kept, so each get() asks the module again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.ColorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory(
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
    return proxyProvideLeftDrawerSelectedTextColor(module, colorProvider.get());
  }

  public static ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory create(
      ResourcesModule module, Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideLeftDrawerSelectedTextColorFactory(module, colorProvider);
  }

  /**
   * Returns a primitive int, which provideInstance boxes into the Integer that Factory<Integer>
   * needs. A primitive cannot be null, so no null check is needed here.
   */
  public static int proxyProvideLeftDrawerSelectedTextColor(ResourcesModule instance,
      ColorProvider colorProvider) {
    return instance.provideLeftDrawerSelectedTextColor(colorProvider);
  }
}
