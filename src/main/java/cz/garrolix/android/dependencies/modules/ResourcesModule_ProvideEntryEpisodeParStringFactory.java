/*
 * Supplies the episode-format ParameterString by calling
 * ResourcesModule.provideEntryEpisodeParString with Resources from a provider. A component calls
 * create, then get, which delegates to the static provideInstance to fetch Resources.
 * provideInstance then calls the proxy, which calls the module and fails on null. The class
 * mirrors the season-format factory and differs only in which module method it calls.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import cz.garrolix.android.core.util.ParameterString;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideEntryEpisodeParStringFactory
    implements Factory<ParameterString> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideEntryEpisodeParStringFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ParameterString get() {
    return provideInstance(module, resourcesProvider);
  }

  public static ParameterString provideInstance(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return proxyProvideEntryEpisodeParString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideEntryEpisodeParStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideEntryEpisodeParStringFactory(module, resourcesProvider);
  }

  /**
   * Each call returns a new ParameterString, because the module method constructs one every time
   * and nothing here caches it.
   */
  public static ParameterString proxyProvideEntryEpisodeParString(
      ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideEntryEpisodeParString(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
