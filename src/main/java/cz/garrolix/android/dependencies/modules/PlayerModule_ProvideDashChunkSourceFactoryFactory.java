/*
 * Produces the DashChunkSource.Factory by handing a DataSource.Factory to
 * PlayerModule.provideDashChunkSourceFactory. The DataSource.Factory comes from an injected
 * Provider at call time. The same module exposes provideDataSourceFactory, which returns this
 * input type. Both entry points check the module's result for null.
 */
package cz.garrolix.android.dependencies.modules;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideDashChunkSourceFactoryFactory
    implements Factory<DashChunkSource.Factory> {
  private final PlayerModule module;

  /**
   * Consulted on each get() rather than at construction, so building this factory does not build
   * the data-source chain.
   */
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  public PlayerModule_ProvideDashChunkSourceFactoryFactory(
      PlayerModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DashChunkSource.Factory get() {
    // The DataSource.Factory is fetched first, then the module is called. A null from the module
    // raises NullPointerException with the message below, and an exception from the dependency's
    // get() propagates unchanged.
    return Preconditions.checkNotNull(
        module.provideDashChunkSourceFactory(dataSourceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashChunkSource.Factory provideInstance(
      PlayerModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    // Static path for callers that hold the module and the provider but no factory instance. It
    // delegates to the proxy so the null check lives in one place.
    return proxyProvideDashChunkSourceFactory(module, dataSourceFactoryProvider.get());
  }

  public static PlayerModule_ProvideDashChunkSourceFactoryFactory create(
      PlayerModule module, Provider<DataSource.Factory> dataSourceFactoryProvider) {
    return new PlayerModule_ProvideDashChunkSourceFactoryFactory(module, dataSourceFactoryProvider);
  }

  /** Proxies {@link PlayerModule#provideDashChunkSourceFactory(DataSource.Factory)}. */
  public static DashChunkSource.Factory proxyProvideDashChunkSourceFactory(
      PlayerModule instance, DataSource.Factory dataSourceFactory) {
    return Preconditions.checkNotNull(
        instance.provideDashChunkSourceFactory(dataSourceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
