/*
 * Supplies the all-categories label by passing Resources from its provider to
 * ResourcesModule.provideAllCategoriesString. create wires up the module and the provider. get
 * calls the static provideInstance, which fetches Resources and invokes the proxy.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideAllCategoriesStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideAllCategoriesStringFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, resourcesProvider);
  }

  public static String provideInstance(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return proxyProvideAllCategoriesString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideAllCategoriesStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideAllCategoriesStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideAllCategoriesString(
      ResourcesModule instance, Resources resources) {
    // Resources.getString throws rather than returning null for a missing id, but this check still
    // catches a null from any subclass of the non-final module that overrides the method.
    return Preconditions.checkNotNull(
        instance.provideAllCategoriesString(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
