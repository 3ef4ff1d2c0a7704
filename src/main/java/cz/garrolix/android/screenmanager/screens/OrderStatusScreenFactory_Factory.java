/*
 * Supplies OrderStatusScreenFactory objects through Dagger's Factory interface, keeping one
 * Resources provider and creating a new OrderStatusScreenFactory on each get(). create wraps a
 * provider, and newOrderStatusScreenFactory builds one directly.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusScreenFactory_Factory implements Factory<OrderStatusScreenFactory> {
  private final Provider<Resources> resourcesProvider;

  public OrderStatusScreenFactory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OrderStatusScreenFactory get() {
    return provideInstance(resourcesProvider);
  }

  public static OrderStatusScreenFactory provideInstance(Provider<Resources> resourcesProvider) {
    // Hands the Resources provider on unresolved, so Resources is never fetched here and whatever
    // consumes the provider decides when to call get().
    return new OrderStatusScreenFactory(resourcesProvider);
  }

  public static OrderStatusScreenFactory_Factory create(Provider<Resources> resourcesProvider) {
    return new OrderStatusScreenFactory_Factory(resourcesProvider);
  }

  public static OrderStatusScreenFactory newOrderStatusScreenFactory(
      Provider<Resources> resourcesProvider) {
    return new OrderStatusScreenFactory(resourcesProvider);
  }
}
