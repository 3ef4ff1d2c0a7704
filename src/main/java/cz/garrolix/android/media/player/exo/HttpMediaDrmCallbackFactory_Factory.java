/*
 * Supplies HttpMediaDrmCallbackFactory instances through the Factory interface. create wraps a
 * provider of DefaultHttpDataSourceFactory. get() passes that provider to provideInstance, which
 * asks it for one value and constructs a new HttpMediaDrmCallbackFactory around it. The static
 * newHttpMediaDrmCallbackFactory skips the provider for callers that hold the dependency directly.
 */
package cz.garrolix.android.media.player.exo;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpMediaDrmCallbackFactory_Factory implements Factory<HttpMediaDrmCallbackFactory> {
  private final Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider;

  public HttpMediaDrmCallbackFactory_Factory(
      Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {
    this.defaultHttpDataSourceFactoryProvider = defaultHttpDataSourceFactoryProvider;
  }

  @Override
  public HttpMediaDrmCallbackFactory get() {  
    // Delegates so the instance and static paths build objects the same way.
    return provideInstance(defaultHttpDataSourceFactoryProvider);
  }

  /**
   * The provider is read once per call, so whether separate callback factories share one data
   * source factory depends on what the provider returns.
   */
  public static HttpMediaDrmCallbackFactory provideInstance(Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {  
    return new HttpMediaDrmCallbackFactory(defaultHttpDataSourceFactoryProvider.get());
  }

  public static HttpMediaDrmCallbackFactory_Factory create(Provider<DefaultHttpDataSourceFactory> defaultHttpDataSourceFactoryProvider) {  
    return new HttpMediaDrmCallbackFactory_Factory(defaultHttpDataSourceFactoryProvider);
  }

  public static HttpMediaDrmCallbackFactory newHttpMediaDrmCallbackFactory(DefaultHttpDataSourceFactory defaultHttpDataSourceFactory) {
    return new HttpMediaDrmCallbackFactory(defaultHttpDataSourceFactory);
  }
}
