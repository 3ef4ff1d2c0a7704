/*
 * Supplies the int that ResourcesModule.provideWebPageOpenUiHelperErrorStrId returns for a
 * Resources instance. get() calls provideInstance, which resolves Resources from the provider and
 * then calls the module through the proxy method. The value is not stored here.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory(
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
    return proxyProvideWebPageOpenUiHelperErrorStrId(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideWebPageOpenUiHelperErrorStrIdFactory(module, resourcesProvider);
  }

  /**
   * The primitive int is boxed into Integer by provideInstance. Because an int cannot be null, no
   * null check is applied, unlike the String factories.
   */
  public static int proxyProvideWebPageOpenUiHelperErrorStrId(ResourcesModule instance,
      Resources resources) {
    return instance.provideWebPageOpenUiHelperErrorStrId(resources);
  }
}
