/*
 * Supplies the general OkHttpClient by taking an OkHttpClientBuilderHelper from its Provider and
 * passing it to AndroidModule.provideOkHttpClient. That method runs the helper's setup on a new
 * builder and builds a client without a cache. get() goes through provideInstance, which resolves
 * the helper each time, and proxyProvideOkHttpClient then null-checks the result.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AndroidModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AndroidModule module;

  private final Provider<OkHttpClientBuilderHelper> builderHelperProvider;

  public AndroidModule_ProvideOkHttpClientFactory(AndroidModule module,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider) {
    this.module = module;
    this.builderHelperProvider = builderHelperProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderHelperProvider);
  }

  public static OkHttpClient provideInstance(AndroidModule module,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider) {
    // Nothing here caches the client, so each direct get() builds a new OkHttpClient.
    return proxyProvideOkHttpClient(module, builderHelperProvider.get());
  }

  public static AndroidModule_ProvideOkHttpClientFactory create(AndroidModule module,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider) {
    return new AndroidModule_ProvideOkHttpClientFactory(module, builderHelperProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(AndroidModule instance,
      OkHttpClientBuilderHelper helper) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
