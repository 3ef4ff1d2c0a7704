/*
 * Creates VideoScreen objects directly through Dagger's Factory interface, resolving screen
 * manager, NetInfo and bus from stored providers on each get(). It is a separate route from
 * VideoScreenFactory: the values are fetched immediately and go to the VideoScreen constructor as
 * they are returned. That skips the checkNotNull step VideoScreenFactory.create applies.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoScreen_Factory implements Factory<VideoScreen> {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<MainThreadBus> busProvider;

  public VideoScreen_Factory(Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    this.screenManagerProvider = screenManagerProvider;
    this.netInfoProvider = netInfoProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VideoScreen get() {
    return provideInstance(screenManagerProvider, netInfoProvider, busProvider);
  }

  public static VideoScreen provideInstance(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    // All three providers are resolved at this call in argument order. The order must stay aligned
    // with the VideoScreen constructor, which here receives (screenManager, netInfo, bus).
    return new VideoScreen(screenManagerProvider.get(), netInfoProvider.get(), busProvider.get());
  }

  public static VideoScreen_Factory create(
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    // Only wraps the providers; no VideoScreen is built until get() is called.
    return new VideoScreen_Factory(screenManagerProvider, netInfoProvider, busProvider);
  }

  public static VideoScreen newVideoScreen(MainActivityScreenManager screenManager,
      NetInfo netInfo, MainThreadBus bus) {
    return new VideoScreen(screenManager, netInfo, bus);
  }
}
