/*
 * Turns a DefaultHttpDataSourceFactory into the general DataSource.Factory through
 * PlayerModule.provideDataSourceFactory. The input arrives through a Provider, so the HTTP factory
 * is requested each time get() or provideInstance runs. Within the module the types chain:
 * provideDefaultBandwidthMeter returns a DefaultBandwidthMeter, and
 * provideDefaultHttpDataSourceFactory takes one and returns the HTTP factory used here.
 * provideDashChunkSourceFactory then takes the DataSource.Factory made here.
 */
package cz.garrolix.android.dependencies.modules;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDataSourceFactoryFactory
    implements Factory<DataSource.Factory> {
  private final PlayerModule module;

  /**
   * Deferred, so the HTTP factory and whatever it needs are built only when this factory's value
   * is requested.
   */
  private final Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider;

  public PlayerModule_ProvideDataSourceFactoryFactory(
      PlayerModule module,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {
    this.module = module;
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public DataSource.Factory get() {
    // A null from the module throws NullPointerException with this message. No value is kept
    // between calls.
    return Preconditions.checkNotNull(
        module.provideDataSourceFactory(defaultHttpDataSourceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataSource.Factory provideInstance(
      PlayerModule module,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {
    return proxyProvideDataSourceFactory(module, defaultHttpDataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideDataSourceFactoryFactory create(
      PlayerModule module,
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {
    return new PlayerModule_ProvideDataSourceFactoryFactory(
        module, defaultHttpDataSourceFactoryProvider);
  }

  /** Proxies {@link PlayerModule#provideDataSourceFactory(DefaultHttpDataSourceFactory)}. */
  public static DataSource.Factory proxyProvideDataSourceFactory(
      PlayerModule instance, DefaultHttpDataSourceFactory defaultHttpDataSourceFactory) {
    return Preconditions.checkNotNull(
        instance.provideDataSourceFactory(defaultHttpDataSourceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
