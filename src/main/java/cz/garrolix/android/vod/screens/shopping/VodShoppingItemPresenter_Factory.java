/*
 * Builds VodShoppingItemPresenter instances for dependency injection from a bus provider and a
 * shopping repository provider. get() and provideInstance create a new presenter on every call and
 * read both providers at that moment. create builds the factory itself, and
 * newVodShoppingItemPresenter takes ready instances instead of providers.
 */
package cz.garrolix.android.vod.screens.shopping;

import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemPresenter_Factory implements Factory<VodShoppingItemPresenter> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  public VodShoppingItemPresenter_Factory(Provider<MainThreadBus> busProvider, Provider<ShoppingRepository> shoppingRepositoryProvider) {  
    this.busProvider = busProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
  }

  @Override
  public VodShoppingItemPresenter get() {  
    return provideInstance(busProvider, shoppingRepositoryProvider);
  }

  /**
   * Each provider is read once per presenter, in the constructor's argument order: bus first, then
   * repository.
   */
  public static VodShoppingItemPresenter provideInstance(Provider<MainThreadBus> busProvider, Provider<ShoppingRepository> shoppingRepositoryProvider) {
    return new VodShoppingItemPresenter(busProvider.get(), shoppingRepositoryProvider.get());
  }

  public static VodShoppingItemPresenter_Factory create(Provider<MainThreadBus> busProvider, Provider<ShoppingRepository> shoppingRepositoryProvider) {
    return new VodShoppingItemPresenter_Factory(busProvider, shoppingRepositoryProvider);
  }

  public static VodShoppingItemPresenter newVodShoppingItemPresenter(MainThreadBus bus, ShoppingRepository shoppingRepository) {
    return new VodShoppingItemPresenter(bus, shoppingRepository);
  }
}
