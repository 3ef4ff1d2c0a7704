/*
 * Builds an OrderStatusScreen from injected Resources plus the origin screen and order status the
 * caller passes to create.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.ScreenType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OrderStatusScreenFactory {
  private final Provider<Resources> resourcesProvider;

  @Inject
  public OrderStatusScreenFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = checkNotNull(resourcesProvider, 1);
  }

  public OrderStatusScreen create(ScreenType originScreen, String orderStatus) {
    // Each argument is checked by its position: a null originScreen fails with index 2 and a null
    // orderStatus with index 3, before any screen is built.
    return new OrderStatusScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(originScreen, 2), checkNotNull(orderStatus, 3));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
