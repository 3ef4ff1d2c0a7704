/*
 * Supplies the int that ResourcesModule.providePreviewSeekerWidth computes from Resources. get()
 * calls provideInstance, which resolves Resources and then calls the module through the proxy
 * method. No result is cached.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvidePreviewSeekerWidthFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvidePreviewSeekerWidthFactory(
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
    return proxyProvidePreviewSeekerWidth(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvidePreviewSeekerWidthFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvidePreviewSeekerWidthFactory(module, resourcesProvider);
  }

  /**
   * The int is autoboxed into Integer by provideInstance. A primitive can never be null, so this
   * path has no Preconditions check.
   */
  public static int proxyProvidePreviewSeekerWidth(ResourcesModule instance, Resources resources) {
    return instance.providePreviewSeekerWidth(resources);
  }
}
