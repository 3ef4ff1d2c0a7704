/*
 * Builds the DefaultBandwidthMeter by passing the Handler from an injected Provider to
 * PlayerModule.provideDefaultBandwidthMeter. The module's provideDefaultHttpDataSourceFactory and
 * provideTrackSelector both take a DefaultBandwidthMeter, so this value feeds both the HTTP
 * data-source and track-selection bindings.
 */
package cz.garrolix.android.dependencies.modules;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDefaultBandwidthMeterFactory
    implements Factory<DefaultBandwidthMeter> {
  private final PlayerModule module;

  /**
   * Each get() asks this Provider for a Handler before calling the module.
   */
  private final Provider<Handler> exoPlayerHandlerProvider;

  public PlayerModule_ProvideDefaultBandwidthMeterFactory(
      PlayerModule module, Provider<Handler> exoPlayerHandlerProvider) {
    this.module = module;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
  }

  @Override
  public DefaultBandwidthMeter get() {
    // No caching here: two get() calls make two module calls. A null result throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideDefaultBandwidthMeter(exoPlayerHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultBandwidthMeter provideInstance(
      PlayerModule module, Provider<Handler> exoPlayerHandlerProvider) {
    // Resolves the Handler here, then relies on the proxy for the null check.
    return proxyProvideDefaultBandwidthMeter(module, exoPlayerHandlerProvider.get());
  }

  public static PlayerModule_ProvideDefaultBandwidthMeterFactory create(
      PlayerModule module, Provider<Handler> exoPlayerHandlerProvider) {
    return new PlayerModule_ProvideDefaultBandwidthMeterFactory(module, exoPlayerHandlerProvider);
  }

  /** Proxies {@link PlayerModule#provideDefaultBandwidthMeter(Handler)}. */
  public static DefaultBandwidthMeter proxyProvideDefaultBandwidthMeter(
      PlayerModule instance, Handler exoPlayerHandler) {
    return Preconditions.checkNotNull(
        instance.provideDefaultBandwidthMeter(exoPlayerHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
