/*
 * Dagger Factory for OrderCompleteViewModel, which needs no dependencies.
 */
package cz.garrolix.android.screens.vod.shopping;

import dagger.internal.Factory;

public final class OrderCompleteViewModel_Factory implements Factory<OrderCompleteViewModel> {
  /**
   * One shared instance suffices because the factory holds no state; create always returns it.
   */
  private static final OrderCompleteViewModel_Factory INSTANCE = new OrderCompleteViewModel_Factory();

  @Override
  public OrderCompleteViewModel get() {
    // A new view model is still built on every call.
    return provideInstance();
  }

  public static OrderCompleteViewModel provideInstance() {
    return new OrderCompleteViewModel();
  }

  public static OrderCompleteViewModel_Factory create() {
    return INSTANCE;
  }

  public static OrderCompleteViewModel newOrderCompleteViewModel() {
    return new OrderCompleteViewModel();
  }
}
