/*
 * Supplies the String that ResourcesModule.provideScreenOrientationKeyString builds from
 * Resources. get() calls provideInstance, which fetches Resources from its provider and passes it
 * through the proxy method to the module. Nothing is cached between calls.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideScreenOrientationKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideScreenOrientationKeyStringFactory(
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
    // The provider is asked for Resources on every call, and this happens before the module method
    // runs.
    return proxyProvideScreenOrientationKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideScreenOrientationKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideScreenOrientationKeyStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideScreenOrientationKeyString(ResourcesModule instance,
      Resources resources) {
    // If the module returns null, checkNotNull throws NullPointerException with this message. A
    // null key therefore fails at injection rather than reaching preference code.
    return Preconditions.checkNotNull(instance.provideScreenOrientationKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
