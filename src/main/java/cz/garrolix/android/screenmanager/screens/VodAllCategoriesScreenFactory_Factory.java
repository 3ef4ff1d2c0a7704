/*
 * Supplies VodAllCategoriesScreenFactory objects through Dagger's Factory interface from a stored
 * screen-manager provider and Resources provider. get() delegates to provideInstance, which passes
 * both providers on unresolved, so neither MainActivityScreenManager nor Resources is created
 * while this factory works. create wraps providers, and newVodAllCategoriesScreenFactory builds
 * the target without a factory.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesScreenFactory_Factory implements Factory<VodAllCategoriesScreenFactory> {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public VodAllCategoriesScreenFactory_Factory(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.screenManagerProvider = screenManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VodAllCategoriesScreenFactory get() {
    return provideInstance(screenManagerProvider, resourcesProvider);
  }

  public static VodAllCategoriesScreenFactory provideInstance(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    // Argument order is screen manager first, then Resources, matching the
    // VodAllCategoriesScreenFactory constructor.
    return new VodAllCategoriesScreenFactory(screenManagerProvider, resourcesProvider);
  }

  public static VodAllCategoriesScreenFactory_Factory create(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    // Stores the two providers and nothing more.
    return new VodAllCategoriesScreenFactory_Factory(screenManagerProvider, resourcesProvider);
  }

  public static VodAllCategoriesScreenFactory newVodAllCategoriesScreenFactory(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new VodAllCategoriesScreenFactory(screenManagerProvider, resourcesProvider);
  }
}
