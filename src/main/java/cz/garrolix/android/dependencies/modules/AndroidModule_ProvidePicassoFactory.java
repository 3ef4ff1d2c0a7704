/*
 * Supplies the Picasso instance by gathering three inputs from Providers (the Context, the
 * OkHttpClientBuilderHelper and the Picasso disk Cache) and passing them to
 * AndroidModule.providePicasso. That method applies the helper to a new OkHttp builder, attaches
 * the Cache, and gives the client to Picasso through an OkHttp3Downloader. get() calls
 * provideInstance, which resolves all three inputs at call time, and proxyProvidePicasso then
 * null-checks the result.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AndroidModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider;

  private final Provider<Cache> picassoCacheProvider;

  public AndroidModule_ProvidePicassoFactory(AndroidModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider,
      Provider<Cache> picassoCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientBuilderHelperProvider = okHttpClientBuilderHelperProvider;
    this.picassoCacheProvider = picassoCacheProvider;
  }

  @Override
  public Picasso get() {
    return provideInstance(module, contextProvider, okHttpClientBuilderHelperProvider, picassoCacheProvider);
  }

  public static Picasso provideInstance(AndroidModule module, Provider<Context> contextProvider,
      Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider,
      Provider<Cache> picassoCacheProvider) {
    // Inputs are resolved in argument order, Context first and Cache last, so an exception from an
    // earlier Provider means the later ones are never asked.
    return proxyProvidePicasso(module, contextProvider.get(), okHttpClientBuilderHelperProvider.get(), picassoCacheProvider.get());
  }

  public static AndroidModule_ProvidePicassoFactory create(AndroidModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClientBuilderHelper> okHttpClientBuilderHelperProvider,
      Provider<Cache> picassoCacheProvider) {
    return new AndroidModule_ProvidePicassoFactory(module, contextProvider, okHttpClientBuilderHelperProvider, picassoCacheProvider);
  }

  public static Picasso proxyProvidePicasso(AndroidModule instance, Context context,
      OkHttpClientBuilderHelper helper, Cache cache) {
    // A null Picasso throws NullPointerException with this message. Nothing here caches the
    // result, so each call builds a new Picasso and a new OkHttpClient.
    return Preconditions.checkNotNull(instance.providePicasso(context, helper, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
