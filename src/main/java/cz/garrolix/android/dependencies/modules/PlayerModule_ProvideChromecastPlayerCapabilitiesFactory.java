/*
 * Builds PlayerCapabilities for the Chromecast binding by taking a PlayerInfoProvider from an
 * injected Provider and passing it to PlayerModule.provideChromecastPlayerCapabilities. Two paths
 * reach that module call: the instance get() and the static provideInstance, which goes through
 * the proxy. Both paths reject a null result.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.media.player.PlayerCapabilities;
import cz.garrolix.android.media.player.PlayerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideChromecastPlayerCapabilitiesFactory
    implements Factory<PlayerCapabilities> {
  private final PlayerModule module;

  /**
   * Held as a Provider rather than as an instance, so a PlayerInfoProvider is requested on every
   * get() call rather than once when the factory is built.
   */
  private final Provider<PlayerInfoProvider> playerInfoProvider;

  public PlayerModule_ProvideChromecastPlayerCapabilitiesFactory(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    this.module = module;
    this.playerInfoProvider = playerInfoProvider;
  }

  @Override
  public PlayerCapabilities get() {
    // playerInfoProvider.get() is evaluated first, then the module method runs. No result is
    // cached, so each call repeats both steps, and a null result throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideChromecastPlayerCapabilities(playerInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerCapabilities provideInstance(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    // Resolves the dependency here and hands it to the proxy, which holds the null check, so this
    // path and get() behave alike.
    return proxyProvideChromecastPlayerCapabilities(module, playerInfoProvider.get());
  }

  public static PlayerModule_ProvideChromecastPlayerCapabilitiesFactory create(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    return new PlayerModule_ProvideChromecastPlayerCapabilitiesFactory(module, playerInfoProvider);
  }

  /** Proxies {@link PlayerModule#provideChromecastPlayerCapabilities(PlayerInfoProvider)}. */
  public static PlayerCapabilities proxyProvideChromecastPlayerCapabilities(
      PlayerModule instance, PlayerInfoProvider playerInfoProvider) {
    return Preconditions.checkNotNull(
        instance.provideChromecastPlayerCapabilities(playerInfoProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
