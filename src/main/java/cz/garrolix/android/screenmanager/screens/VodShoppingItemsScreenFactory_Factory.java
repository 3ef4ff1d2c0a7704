/*
 * Supplies VodShoppingItemsScreenFactory objects through Dagger's Factory interface from a single
 * stored Resources provider. Each get() builds a new VodShoppingItemsScreenFactory.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsScreenFactory_Factory implements Factory<VodShoppingItemsScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  public VodShoppingItemsScreenFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VodShoppingItemsScreenFactory get() {
    return provideInstance(resourcesProvider);
  }

  public static VodShoppingItemsScreenFactory provideInstance(
      Provider<Resources> resourcesProvider) {
    // Passes the provider unresolved, so no Resources value is fetched while the factory is built.
    return new VodShoppingItemsScreenFactory(resourcesProvider);
  }

  public static VodShoppingItemsScreenFactory_Factory create(
      Provider<Resources> resourcesProvider) {
    // Only wraps the provider.
    return new VodShoppingItemsScreenFactory_Factory(resourcesProvider);
  }

  public static VodShoppingItemsScreenFactory newVodShoppingItemsScreenFactory(
      Provider<Resources> resourcesProvider) {
    return new VodShoppingItemsScreenFactory(resourcesProvider);
  }
}
