/*
 * Builds VideoScreen objects from three Providers and asks them for a screen manager, NetInfo and
 * bus on each create() call rather than at construction. The constructor and create() both pass
 * every value through checkNotNull, so a null provider fails at injection and a provider that
 * returns null fails at create().
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.utils.netinfo.NetInfo;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VideoScreenFactory {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<MainThreadBus> busProvider;

  @Inject
  public VideoScreenFactory(Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<NetInfo> netInfoProvider, Provider<MainThreadBus> busProvider) {
    this.screenManagerProvider = checkNotNull(screenManagerProvider, 1);
    this.netInfoProvider = checkNotNull(netInfoProvider, 2);
    this.busProvider = checkNotNull(busProvider, 3);
  }

  public VideoScreen create() {
    return new VideoScreen(checkNotNull(screenManagerProvider.get(), 1), checkNotNull(netInfoProvider.get(), 2), checkNotNull(busProvider.get(), 3));
  }

  /**
   * argumentIndex is 1-based and follows constructor order: for example, a null NetInfo reports
   * index 2 and a null bus reports index 3.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
