package cz.garrolix.android.vod.screens.shopping;

import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.vod.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies VodShoppingItemsPresenter instances for dependency injection from three providers.
 * get() and provideInstance create a new presenter on every call, reading the VOD repository,
 * shopping repository and bus from their providers in the constructor's order. create builds the
 * factory from providers, and newVodShoppingItemsPresenter takes ready instances.
 */
public final class VodShoppingItemsPresenter_Factory implements Factory<VodShoppingItemsPresenter> {
  private final Provider<VodRepository> vodRepositoryProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  private final Provider<MainThreadBus> busProvider;

  public VodShoppingItemsPresenter_Factory(Provider<VodRepository> vodRepositoryProvider, Provider<ShoppingRepository> shoppingRepositoryProvider, Provider<MainThreadBus> busProvider) {  
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
    this.busProvider = busProvider;
  }

  /**
   * Nothing is cached here: two calls return two presenters, each holding whatever its providers
   * gave at that moment.
   */
  @Override
  public VodShoppingItemsPresenter get() {  
    return provideInstance(vodRepositoryProvider, shoppingRepositoryProvider, busProvider);
  }

  /**
   * Every provider is read exactly once per presenter.
   */
  public static VodShoppingItemsPresenter provideInstance(Provider<VodRepository> vodRepositoryProvider, Provider<ShoppingRepository> shoppingRepositoryProvider, Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemsPresenter(vodRepositoryProvider.get(), shoppingRepositoryProvider.get(), busProvider.get());
  }

  public static VodShoppingItemsPresenter_Factory create(Provider<VodRepository> vodRepositoryProvider, Provider<ShoppingRepository> shoppingRepositoryProvider, Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemsPresenter_Factory(vodRepositoryProvider, shoppingRepositoryProvider, busProvider);
  }

  public static VodShoppingItemsPresenter newVodShoppingItemsPresenter(VodRepository vodRepository, ShoppingRepository shoppingRepository, MainThreadBus bus) {
    return new VodShoppingItemsPresenter(vodRepository, shoppingRepository, bus);
  }
}
