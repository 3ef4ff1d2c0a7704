/*
 * Dagger members injector that sets the MainThreadBus field on an existing NetworkChangeReceiver.
 * It fetches a bus from the provider on each injectMembers call. injectMBus writes the field
 * directly, so mBus has to stay visible to this package.
 */
package cz.garrolix.android;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkChangeReceiver_MembersInjector implements MembersInjector<NetworkChangeReceiver> {
  private final Provider<MainThreadBus> mBusProvider;

  public NetworkChangeReceiver_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NetworkChangeReceiver> create(Provider<MainThreadBus> mBusProvider) {
    return new NetworkChangeReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(NetworkChangeReceiver instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Static form for when a bus is already at hand.
   */
  public static void injectMBus(NetworkChangeReceiver instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
