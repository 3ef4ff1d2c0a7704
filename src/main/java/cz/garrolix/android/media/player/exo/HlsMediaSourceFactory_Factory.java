/*
 * Builds HlsMediaSourceFactory instances from two providers, a DataSource.Factory and an Android
 * Handler. The static create method wraps the providers in a factory object. get() then calls
 * provideInstance, which pulls one value from each provider in order, data source factory first
 * and handler second, and passes both to the constructor. Each get() produces a new source
 * factory.
 */
package cz.garrolix.android.media.player.exo;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HlsMediaSourceFactory_Factory implements Factory<HlsMediaSourceFactory> {
  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<Handler> exoPlayerHandlerProvider;

  public HlsMediaSourceFactory_Factory(Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerHandlerProvider = exoPlayerHandlerProvider;
  }

  @Override
  public HlsMediaSourceFactory get() {  
    return provideInstance(dataSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  /**
   * Both providers are queried on every call, so a provider that returns new objects gives each
   * source factory its own dependencies.
   */
  public static HlsMediaSourceFactory provideInstance(Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {  
    return new HlsMediaSourceFactory(dataSourceFactoryProvider.get(), exoPlayerHandlerProvider.get());
  }

  public static HlsMediaSourceFactory_Factory create(Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<Handler> exoPlayerHandlerProvider) {  
    return new HlsMediaSourceFactory_Factory(dataSourceFactoryProvider, exoPlayerHandlerProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static HlsMediaSourceFactory newHlsMediaSourceFactory(DataSource.Factory dataSourceFactory,
      Handler exoPlayerHandler) {
    return new HlsMediaSourceFactory(dataSourceFactory, exoPlayerHandler);
  }
}
