/*
 * Produces the DefaultHttpDataSourceFactory by passing a DefaultBandwidthMeter to
 * PlayerModule.provideDefaultHttpDataSourceFactory. The meter is pulled from an injected Provider
 * at call time. Two routes reach the module: the instance get() used through the Factory
 * interface, and the static provideInstance, which resolves the provider and forwards to the
 * proxy. Both routes throw NullPointerException if the module returns null.
 */
package cz.garrolix.android.dependencies.modules;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory
    implements Factory<DefaultHttpDataSourceFactory> {
  private final PlayerModule module;

  /**
   * Requested on each get(). Holding a Provider means the meter is built only when this factory is
   * asked for a value.
   */
  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public DefaultHttpDataSourceFactory get() {
    // The meter's get() runs before the module method, so an exception there ends the call before
    // provideDefaultHttpDataSourceFactory is reached.
    return Preconditions.checkNotNull(
        module.provideDefaultHttpDataSourceFactory(defaultBandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultHttpDataSourceFactory provideInstance(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return proxyProvideDefaultHttpDataSourceFactory(module, defaultBandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory create(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new PlayerModule_ProvideDefaultHttpDataSourceFactoryFactory(
        module, defaultBandwidthMeterProvider);
  }

  /**
   * Proxies {@link PlayerModule#provideDefaultHttpDataSourceFactory(DefaultBandwidthMeter)}.
   */
  public static DefaultHttpDataSourceFactory proxyProvideDefaultHttpDataSourceFactory(
      PlayerModule instance, DefaultBandwidthMeter defaultBandwidthMeter) {
    // The same null check as in get(), kept here so provideInstance and direct callers share it.
    return Preconditions.checkNotNull(
        instance.provideDefaultHttpDataSourceFactory(defaultBandwidthMeter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
