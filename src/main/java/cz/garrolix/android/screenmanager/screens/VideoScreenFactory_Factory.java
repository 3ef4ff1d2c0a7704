/*
 * Supplies VideoScreenFactory objects through Dagger's Factory interface from three stored
 * Providers. get() delegates to provideInstance, which passes the providers on unresolved, so
 * screen manager, NetInfo and bus are first requested only when VideoScreenFactory.create() runs.
 * This factory does not check for null itself; a null provider is rejected by the
 * VideoScreenFactory constructor during get().
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoScreenFactory_Factory implements Factory<VideoScreenFactory> {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<MainThreadBus> busProvider;

  public VideoScreenFactory_Factory(Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    this.screenManagerProvider = screenManagerProvider;
    this.netInfoProvider = netInfoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VideoScreenFactory get() {
    return provideInstance(screenManagerProvider, netInfoProvider, busProvider);
  }

  public static VideoScreenFactory provideInstance(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    // The Provider objects are passed as they are, so VideoScreenFactory can resolve new values on
    // each create() call instead of fixing them here.
    return new VideoScreenFactory(screenManagerProvider, netInfoProvider, busProvider);
  }

  public static VideoScreenFactory_Factory create(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    // Stores the providers only, and nothing is resolved or null-checked at this point.
    return new VideoScreenFactory_Factory(screenManagerProvider, netInfoProvider, busProvider);
  }

  public static VideoScreenFactory newVideoScreenFactory(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    return new VideoScreenFactory(screenManagerProvider, netInfoProvider, busProvider);
  }
}
