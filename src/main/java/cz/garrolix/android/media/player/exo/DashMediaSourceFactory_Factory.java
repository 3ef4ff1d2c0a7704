/*
 * Dagger factory for DashMediaSourceFactory that holds one provider per constructor argument. get
 * resolves all three providers and builds a new DashMediaSourceFactory each time, while the static
 * create and newDashMediaSourceFactory give provider-based and direct ways in.
 */
package cz.garrolix.android.media.player.exo;

import android.os.Handler;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashMediaSourceFactory_Factory implements Factory<DashMediaSourceFactory> {
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider;

  /**
   * Provider for the handler that the constructor receives under the name "exoPlayerHandler".
   */
  private final Provider<Handler> exoPlayerHandlerProvider;

  public DashMediaSourceFactory_Factory(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.dashChunkSourceFactoryProvider = dashChunkSourceFactoryProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
  }

  @Override
  public DashMediaSourceFactory get() {
    // Passes providers rather than values, so nothing is resolved until provideInstance calls get
    // on each one.
    return provideInstance(
        dataSourceFactoryProvider, dashChunkSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  public static DashMediaSourceFactory provideInstance(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    // The provider order matches the constructor: data source factory, then chunk source factory,
    // then handler. Whether the resolved objects are shared or new depends on each provider.
    return new DashMediaSourceFactory(
        dataSourceFactoryProvider.get(),
        dashChunkSourceFactoryProvider.get(),
        exoPlayerHandlerProvider.get());
  }

  /**
   * Only stores the providers; no DashMediaSourceFactory is built until get is called.
   */
  public static DashMediaSourceFactory_Factory create(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<DashChunkSource.Factory> dashChunkSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    return new DashMediaSourceFactory_Factory(
        dataSourceFactoryProvider, dashChunkSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  /**
   * Direct construction with values already at hand, with no providers involved.
   */
  public static DashMediaSourceFactory newDashMediaSourceFactory(
      DataSource.Factory dataSourceFactory,
      DashChunkSource.Factory dashChunkSourceFactory,
      Handler exoPlayerHandler) {
    return new DashMediaSourceFactory(dataSourceFactory, dashChunkSourceFactory, exoPlayerHandler);
  }
}
