/*
 * Supplies an android.os.Handler from PlayerModule.provideExoPlayerHandler, which takes no inputs.
 * The bandwidth-meter factory takes a Handler through its own Provider. get() here calls the
 * module on every request and keeps nothing.
 */
package cz.garrolix.android.dependencies.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideExoPlayerHandlerFactory implements Factory<Handler> {
  private final PlayerModule module;

  public PlayerModule_ProvideExoPlayerHandlerFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // A null Handler from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideExoPlayerHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Handler provideInstance(PlayerModule module) {
    return proxyProvideExoPlayerHandler(module);
  }

  public static PlayerModule_ProvideExoPlayerHandlerFactory create(PlayerModule module) {
    return new PlayerModule_ProvideExoPlayerHandlerFactory(module);
  }

  /** Proxies {@link PlayerModule#provideExoPlayerHandler()}. */
  public static Handler proxyProvideExoPlayerHandler(PlayerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideExoPlayerHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
