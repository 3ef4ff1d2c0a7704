/*
 * Supplies the String that ResourcesModule.provideSeriesString reads from Resources. get() calls
 * provideInstance, which resolves Resources and forwards it to the module through the proxy
 * method. Each get() repeats the lookup.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideSeriesStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideSeriesStringFactory(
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
    return proxyProvideSeriesString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideSeriesStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideSeriesStringFactory(module, resourcesProvider);
  }

  /**
   * checkNotNull converts a null result into a NullPointerException with the given message. get()
   * therefore always returns a non-null String.
   */
  public static String proxyProvideSeriesString(ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.provideSeriesString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
