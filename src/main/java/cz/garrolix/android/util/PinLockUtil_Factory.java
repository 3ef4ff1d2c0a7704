/*
 * Builds PinLockUtil instances for Dagger from three providers of its constructor dependencies.
 * get delegates to provideInstance. create wraps the providers in a new factory. newPinLockUtil
 * builds directly from values already in hand.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockUtil_Factory implements Factory<PinLockUtil> {
  private final Provider<ApiCalls> apiProvider;
  private final Provider<MainThreadBus> busProvider;
  private final Provider<ApiWrapper> apiWrapperProvider;

  public PinLockUtil_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ApiWrapper> apiWrapperProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
    this.apiWrapperProvider = apiWrapperProvider;
  }

  @Override
  public PinLockUtil get() {
    return provideInstance(apiProvider, busProvider, apiWrapperProvider);
  }

  public static PinLockUtil provideInstance(
      Provider<ApiCalls> apiProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ApiWrapper> apiWrapperProvider) {
    // Each call asks every provider again and constructs a new PinLockUtil. The factory itself
    // keeps no instance.
    return new PinLockUtil(apiProvider.get(), busProvider.get(), apiWrapperProvider.get());
  }

  public static PinLockUtil_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ApiWrapper> apiWrapperProvider) {
    return new PinLockUtil_Factory(apiProvider, busProvider, apiWrapperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the dependencies.
   */
  public static PinLockUtil newPinLockUtil(ApiCalls api, MainThreadBus bus, ApiWrapper apiWrapper) {
    return new PinLockUtil(api, bus, apiWrapper);
  }
}
