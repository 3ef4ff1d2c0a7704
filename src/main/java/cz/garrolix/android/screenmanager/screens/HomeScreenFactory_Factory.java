/*
 * Supplies HomeScreenFactory objects through Dagger's Factory interface from a single stored
 * Resources provider, building a new HomeScreenFactory on each get(). create wraps a given
 * provider, and newHomeScreenFactory bypasses the factory.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenFactory_Factory implements Factory<HomeScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  public HomeScreenFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HomeScreenFactory get() {
    return provideInstance(resourcesProvider);
  }

  public static HomeScreenFactory provideInstance(Provider<Resources> resourcesProvider) {
    // The provider itself is passed on, not a resolved Resources, so no Resources lookup takes
    // place while this factory builds its result.
    return new HomeScreenFactory(resourcesProvider);
  }

  public static HomeScreenFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new HomeScreenFactory_Factory(resourcesProvider);
  }

  public static HomeScreenFactory newHomeScreenFactory(Provider<Resources> resourcesProvider) {
    return new HomeScreenFactory(resourcesProvider);
  }
}
