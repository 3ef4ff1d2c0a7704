/*
 * Builds the device's PlayerCapabilities by passing a PlayerInfoProvider from an injected Provider
 * to PlayerModule.provideDevicePlayerCapabilities. It has the same shape as the Chromecast
 * capabilities factory, which returns the same type from a different module method. Nothing in
 * this class chooses between the two.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.media.player.PlayerCapabilities;
import cz.garrolix.android.media.player.PlayerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDevicePlayerCapabilitiesFactory
    implements Factory<PlayerCapabilities> {
  private final PlayerModule module;

  /**
   * Asked for a PlayerInfoProvider on every get() and never stored.
   */
  private final Provider<PlayerInfoProvider> playerInfoProvider;

  public PlayerModule_ProvideDevicePlayerCapabilitiesFactory(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    this.module = module;
    this.playerInfoProvider = playerInfoProvider;
  }

  @Override
  public PlayerCapabilities get() {
    // Each call takes a fresh value from the Provider and calls the module again. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDevicePlayerCapabilities(playerInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerCapabilities provideInstance(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    // Resolves the provider, then delegates to the proxy, so there is one null check.
    return proxyProvideDevicePlayerCapabilities(module, playerInfoProvider.get());
  }

  public static PlayerModule_ProvideDevicePlayerCapabilitiesFactory create(
      PlayerModule module, Provider<PlayerInfoProvider> playerInfoProvider) {
    return new PlayerModule_ProvideDevicePlayerCapabilitiesFactory(module, playerInfoProvider);
  }

  /** Proxies {@link PlayerModule#provideDevicePlayerCapabilities(PlayerInfoProvider)}. */
  public static PlayerCapabilities proxyProvideDevicePlayerCapabilities(
      PlayerModule instance, PlayerInfoProvider playerInfoProvider) {
    return Preconditions.checkNotNull(
        instance.provideDevicePlayerCapabilities(playerInfoProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
