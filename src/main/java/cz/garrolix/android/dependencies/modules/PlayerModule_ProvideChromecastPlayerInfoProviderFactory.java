/*
 * Supplies the Chromecast PlayerInfoProvider by calling
 * PlayerModule.provideChromecastPlayerInfoProvider, which takes no dependencies, so the module is
 * all this factory holds. Nothing is cached, and every get() or provideInstance call runs the
 * module method again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.media.player.PlayerInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideChromecastPlayerInfoProviderFactory
    implements Factory<PlayerInfoProvider> {
  private final PlayerModule module;

  public PlayerModule_ProvideChromecastPlayerInfoProviderFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public PlayerInfoProvider get() {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideChromecastPlayerInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerInfoProvider provideInstance(PlayerModule module) {
    return proxyProvideChromecastPlayerInfoProvider(module);
  }

  public static PlayerModule_ProvideChromecastPlayerInfoProviderFactory create(PlayerModule module) {
    return new PlayerModule_ProvideChromecastPlayerInfoProviderFactory(module);
  }

  /** Proxies {@link PlayerModule#provideChromecastPlayerInfoProvider()}. */
  public static PlayerInfoProvider proxyProvideChromecastPlayerInfoProvider(PlayerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChromecastPlayerInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
