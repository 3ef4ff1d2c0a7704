/*
 * Supplies the string injected as freeUpRecordingSpaceStr, which the module reads from the
 * program_unavailable string resource. get calls provideInstance, which resolves Resources from
 * its provider and passes them to the proxy. The proxy calls the module and throws a
 * NullPointerException with the given message if the result is null.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory
    implements Factory<String> {
  /**
   * The module whose method is called; the field is final, so it is never replaced after
   * construction.
   */
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory(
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
    return proxyProvideFreeUpRecordingSpaceString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideFreeUpRecordingSpaceStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideFreeUpRecordingSpaceString(
      ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideFreeUpRecordingSpaceString(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
