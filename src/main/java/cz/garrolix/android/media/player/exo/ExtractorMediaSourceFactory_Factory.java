/*
 * Dagger factory for ExtractorMediaSourceFactory that holds a data source factory provider and a
 * handler provider. get resolves both and builds a new ExtractorMediaSourceFactory on each call,
 * and the static create and newExtractorMediaSourceFactory give provider-based and direct
 * construction.
 */
package cz.garrolix.android.media.player.exo;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractorMediaSourceFactory_Factory implements Factory<ExtractorMediaSourceFactory> {
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  /**
   * Provider for the handler that the constructor receives under the name "exoPlayerHandler".
   */
  private final Provider<Handler> exoPlayerHandlerProvider;

  public ExtractorMediaSourceFactory_Factory(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
  }

  @Override
  public ExtractorMediaSourceFactory get() {
    // Providers are passed through rather than resolved, so their values are read inside
    // provideInstance.
    return provideInstance(dataSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  public static ExtractorMediaSourceFactory provideInstance(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    // Data source factory first and handler second, matching the constructor.
    return new ExtractorMediaSourceFactory(
        dataSourceFactoryProvider.get(), exoPlayerHandlerProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get.
   */
  public static ExtractorMediaSourceFactory_Factory create(
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    return new ExtractorMediaSourceFactory_Factory(
        dataSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  public static ExtractorMediaSourceFactory newExtractorMediaSourceFactory(
      DataSource.Factory dataSourceFactory, Handler exoPlayerHandler) {
    return new ExtractorMediaSourceFactory(dataSourceFactory, exoPlayerHandler);
  }
}
