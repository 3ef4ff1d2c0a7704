/*
 * Supplies VodEntriesScreenFactory objects through Dagger's Factory interface from stored
 * Resources and screen-manager providers. get() passes both providers on unresolved, so they are
 * asked for values only inside VodEntriesScreenFactory.create. A null provider is rejected by the
 * VodEntriesScreenFactory constructor, not here. create wraps providers, and
 * newVodEntriesScreenFactory skips the factory.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesScreenFactory_Factory implements Factory<VodEntriesScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  public VodEntriesScreenFactory_Factory(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.screenManagerProvider = screenManagerProvider;
  }

  @Override
  public VodEntriesScreenFactory get() {
    return provideInstance(resourcesProvider, screenManagerProvider);
  }

  public static VodEntriesScreenFactory provideInstance(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    // The order is Resources first, then screen manager, matching the VodEntriesScreenFactory
    // constructor and its checkNotNull indices 1 and 2.
    return new VodEntriesScreenFactory(resourcesProvider, screenManagerProvider);
  }

  public static VodEntriesScreenFactory_Factory create(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    // Stores the providers only.
    return new VodEntriesScreenFactory_Factory(resourcesProvider, screenManagerProvider);
  }

  public static VodEntriesScreenFactory newVodEntriesScreenFactory(
      Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    return new VodEntriesScreenFactory(resourcesProvider, screenManagerProvider);
  }
}
