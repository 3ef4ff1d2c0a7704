/*
 * Builds VodShoppingItemChannelsTabPresenter instances for dependency injection. get() goes
 * through provideInstance, which asks the bus provider for a bus on every call, so each presenter
 * holds whatever that binding returns. create wraps a provider, and the last static method builds
 * a presenter from a ready bus.
 */
package cz.garrolix.android.vod.screens.shopping;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemChannelsTabPresenter_Factory implements Factory<VodShoppingItemChannelsTabPresenter> {
  private final Provider<MainThreadBus> busProvider;

  public VodShoppingItemChannelsTabPresenter_Factory(Provider<MainThreadBus> busProvider) {  
    this.busProvider = busProvider;
  }

  @Override
  public VodShoppingItemChannelsTabPresenter get() {  
    return provideInstance(busProvider);
  }

  public static VodShoppingItemChannelsTabPresenter provideInstance(Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemChannelsTabPresenter(busProvider.get());
  }

  public static VodShoppingItemChannelsTabPresenter_Factory create(Provider<MainThreadBus> busProvider) {
    return new VodShoppingItemChannelsTabPresenter_Factory(busProvider);
  }

  public static VodShoppingItemChannelsTabPresenter newVodShoppingItemChannelsTabPresenter(MainThreadBus bus) {
    return new VodShoppingItemChannelsTabPresenter(bus);
  }
}
