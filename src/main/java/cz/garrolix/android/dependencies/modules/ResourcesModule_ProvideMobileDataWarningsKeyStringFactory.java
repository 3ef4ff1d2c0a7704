/*
 * Supplies the String that ResourcesModule.provideMobileDataWarningsKeyString builds from
 * Resources. get() calls provideInstance, which resolves Resources from the provider and calls the
 * module through the proxy method. Nothing is stored, so each get() repeats both steps.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideMobileDataWarningsKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(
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
    // The Resources instance is fetched from the provider on each call rather than held in a
    // field, so each call sees what that provider currently returns.
    return proxyProvideMobileDataWarningsKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideMobileDataWarningsKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideMobileDataWarningsKeyStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideMobileDataWarningsKeyString(ResourcesModule instance,
      Resources resources) {
    // A null from the module method becomes a NullPointerException with this message, so a missing
    // key string fails at injection time rather than later.
    return Preconditions.checkNotNull(instance.provideMobileDataWarningsKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
