/*
 * Adapts ApiModule.provideApiCalls to Dagger's Factory interface. The constructor stores the
 * module and six providers, and get() forwards them to provideInstance. provideInstance resolves
 * each provider in parameter order (API URL, cache directory, account type, builder helper,
 * Context, stream type info) and hands the values to proxyProvideApiCalls. That method calls the
 * module and null-checks the result. Nothing here caches the result, so each get() rebuilds the
 * client and runs ApiCalls init again through the module.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApiModule_ProvideApiCallsFactory implements Factory<ApiCalls> {
  /**
   * The ApiModule whose provideApiCalls builds the client; every call through this factory uses
   * it.
   */
  private final ApiModule module;

  /**
   * Its value becomes the module's prefsApiUrl argument. apiUrlProvider and accountTypeProvider
   * share the type String, so swapping them would still compile but would pass the wrong values.
   */
  private final Provider<String> apiUrlProvider;

  /**
   * Its value becomes httpCacheDir, the directory for the 10 MB OkHttp disk cache.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Its value becomes accountType, which the module forwards to ApiCalls init.
   */
  private final Provider<String> accountTypeProvider;

  /**
   * Supplies the helper whose setup call receives the OkHttpClient builder before build().
   */
  private final Provider<OkHttpClientBuilderHelper> builderHelperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the linear, non-linear and startover stream types that the module reads and passes to
   * init.
   */
  private final Provider<StreamTypeInfo> streamTypeInfoProvider;

  public ApiModule_ProvideApiCallsFactory(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<File> cacheDirProvider,
      Provider<String> accountTypeProvider,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider,
      Provider<Context> contextProvider,
      Provider<StreamTypeInfo> streamTypeInfoProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.builderHelperProvider = builderHelperProvider;
    this.contextProvider = contextProvider;
    this.streamTypeInfoProvider = streamTypeInfoProvider;
  }

  @Override
  public ApiCalls get() {
    return provideInstance(
        module,
        apiUrlProvider,
        cacheDirProvider,
        accountTypeProvider,
        builderHelperProvider,
        contextProvider,
        streamTypeInfoProvider);
  }

  public static ApiCalls provideInstance(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<File> cacheDirProvider,
      Provider<String> accountTypeProvider,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider,
      Provider<Context> contextProvider,
      Provider<StreamTypeInfo> streamTypeInfoProvider) {
    // The providers are queried in argument order, each once per call. If any of them throws, the
    // build stops before the module runs.
    return proxyProvideApiCalls(
        module,
        apiUrlProvider.get(),
        cacheDirProvider.get(),
        accountTypeProvider.get(),
        builderHelperProvider.get(),
        contextProvider.get(),
        streamTypeInfoProvider.get());
  }

  public static ApiModule_ProvideApiCallsFactory create(
      ApiModule module,
      Provider<String> apiUrlProvider,
      Provider<File> cacheDirProvider,
      Provider<String> accountTypeProvider,
      Provider<OkHttpClientBuilderHelper> builderHelperProvider,
      Provider<Context> contextProvider,
      Provider<StreamTypeInfo> streamTypeInfoProvider) {
    return new ApiModule_ProvideApiCallsFactory(
        module,
        apiUrlProvider,
        cacheDirProvider,
        accountTypeProvider,
        builderHelperProvider,
        contextProvider,
        streamTypeInfoProvider);
  }

  public static ApiCalls proxyProvideApiCalls(
      ApiModule instance,
      String prefsApiUrl,
      File httpCacheDir,
      String accountType,
      OkHttpClientBuilderHelper okHttpClientBuilderHelper,
      Context context,
      StreamTypeInfo streamTypeInfo) {
    // A null from provideApiCalls raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideApiCalls(
            prefsApiUrl,
            httpCacheDir,
            accountType,
            okHttpClientBuilderHelper,
            context,
            streamTypeInfo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
