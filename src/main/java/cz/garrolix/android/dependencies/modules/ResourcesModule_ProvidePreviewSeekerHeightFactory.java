/*
 * Supplies the int that ResourcesModule.providePreviewSeekerHeight computes from Resources. get()
 * calls provideInstance, which resolves Resources and calls the module through the proxy method.
 * The value is recomputed on each get().
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvidePreviewSeekerHeightFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvidePreviewSeekerHeightFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, resourcesProvider);
  }

  public static Integer provideInstance(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return proxyProvidePreviewSeekerHeight(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvidePreviewSeekerHeightFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvidePreviewSeekerHeightFactory(module, resourcesProvider);
  }

  /**
   * The primitive int returned here is boxed to Integer in provideInstance. There is no null check
   * because an int cannot be null.
   */
  public static int proxyProvidePreviewSeekerHeight(ResourcesModule instance, Resources resources) {
    return instance.providePreviewSeekerHeight(resources);
  }
}
