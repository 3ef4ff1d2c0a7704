/*
 * Supplies the String that ResourcesModule.providePlayString reads from Resources. get() calls
 * provideInstance, which pulls Resources from its provider and forwards it through the proxy
 * method. Each get() produces the value again.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvidePlayStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvidePlayStringFactory(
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
    return proxyProvidePlayString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvidePlayStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvidePlayStringFactory(module, resourcesProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the message if the module returns null. Callers
   * of get() therefore always receive a non-null String.
   */
  public static String proxyProvidePlayString(ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.providePlayString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
