/*
 * Supplies the String that ResourcesModule.providePlayerTypeKeyString derives from Resources.
 * get() calls provideInstance, which resolves Resources first and then passes it to the module
 * through the proxy. The factory keeps no result between calls.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvidePlayerTypeKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvidePlayerTypeKeyStringFactory(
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
    return proxyProvidePlayerTypeKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvidePlayerTypeKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvidePlayerTypeKeyStringFactory(module, resourcesProvider);
  }

  public static String proxyProvidePlayerTypeKeyString(ResourcesModule instance,
      Resources resources) {
    // Preconditions.checkNotNull turns a null key string into a NullPointerException carrying this
    // message. An injection site never receives null from this binding.
    return Preconditions.checkNotNull(instance.providePlayerTypeKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
