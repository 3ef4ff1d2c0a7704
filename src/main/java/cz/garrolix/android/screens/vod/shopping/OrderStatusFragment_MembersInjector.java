/*
 * Fills an OrderStatusFragment's view model factory and bus fields from providers. The constructor
 * stores the providers, and injectMembers calls get on each one and assigns the results through
 * the static inject methods.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.arch.lifecycle.ViewModelProvider;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStatusFragment_MembersInjector implements MembersInjector<OrderStatusFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public OrderStatusFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<OrderStatusFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider) {
    return new OrderStatusFragment_MembersInjector(viewModelFactoryProvider, busProvider);
  }

  @Override
  public void injectMembers(OrderStatusFragment instance) {
    // The view model factory is set before the bus. A provider that throws leaves the later fields
    // untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must keep it visible to this package under this
   * name.
   */
  public static void injectViewModelFactory(OrderStatusFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(OrderStatusFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }
}
