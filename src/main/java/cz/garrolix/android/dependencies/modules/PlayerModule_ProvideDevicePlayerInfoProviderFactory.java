/*
 * Creates the device PlayerInfoProvider from a PlayerType by calling
 * PlayerModule.provideDevicePlayerInfoProvider. The PlayerType comes through an injected Provider.
 * In the same module, providePlayerType returns that type from AppPreferences, and
 * provideDevicePlayerCapabilities takes a PlayerInfoProvider.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.media.player.PlayerInfoProvider;
import cz.garrolix.android.media.player.PlayerType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDevicePlayerInfoProviderFactory
    implements Factory<PlayerInfoProvider> {
  private final PlayerModule module;

  /**
   * Queried on each get() rather than once, so each returned PlayerInfoProvider is built from the
   * PlayerType obtained at that call.
   */
  private final Provider<PlayerType> playerTypeProvider;

  public PlayerModule_ProvideDevicePlayerInfoProviderFactory(
      PlayerModule module, Provider<PlayerType> playerTypeProvider) {
    this.module = module;
    this.playerTypeProvider = playerTypeProvider;
  }

  @Override
  public PlayerInfoProvider get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDevicePlayerInfoProvider(playerTypeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerInfoProvider provideInstance(
      PlayerModule module, Provider<PlayerType> playerTypeProvider) {
    return proxyProvideDevicePlayerInfoProvider(module, playerTypeProvider.get());
  }

  public static PlayerModule_ProvideDevicePlayerInfoProviderFactory create(
      PlayerModule module, Provider<PlayerType> playerTypeProvider) {
    return new PlayerModule_ProvideDevicePlayerInfoProviderFactory(module, playerTypeProvider);
  }

  /** Proxies {@link PlayerModule#provideDevicePlayerInfoProvider(PlayerType)}. */
  public static PlayerInfoProvider proxyProvideDevicePlayerInfoProvider(
      PlayerModule instance, PlayerType playerType) {
    return Preconditions.checkNotNull(
        instance.provideDevicePlayerInfoProvider(playerType),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
