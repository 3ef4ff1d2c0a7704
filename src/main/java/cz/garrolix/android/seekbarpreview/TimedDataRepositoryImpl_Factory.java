/*
 * Dagger factory for TimedDataRepositoryImpl that resolves an ApiCalls client and a
 * ContentResolver from providers. get delegates to provideInstance, create wraps the providers,
 * and newTimedDataRepositoryImpl builds from plain values.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.ContentResolver;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimedDataRepositoryImpl_Factory implements Factory<TimedDataRepositoryImpl> {
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public TimedDataRepositoryImpl_Factory(Provider<ApiCalls> mApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.mApiProvider = mApiProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public TimedDataRepositoryImpl get() {
    // Builds a new repository on every call; nothing is cached in this factory.
    return provideInstance(mApiProvider, contentResolverProvider);
  }

  public static TimedDataRepositoryImpl provideInstance(Provider<ApiCalls> mApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // Argument order is API client, then ContentResolver, matching the constructor.
    return new TimedDataRepositoryImpl(mApiProvider.get(), contentResolverProvider.get());
  }

  public static TimedDataRepositoryImpl_Factory create(Provider<ApiCalls> mApiProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // Keeps the providers unresolved until get is called.
    return new TimedDataRepositoryImpl_Factory(mApiProvider, contentResolverProvider);
  }

  public static TimedDataRepositoryImpl newTimedDataRepositoryImpl(ApiCalls mApi,
      ContentResolver contentResolver) {
    // Builds directly from ready instances, skipping the providers.
    return new TimedDataRepositoryImpl(mApi, contentResolver);
  }
}
