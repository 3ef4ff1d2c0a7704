/*
 * Configures and returns the ApiCalls object obtained from ApiCalls.getInstance(). It first
 * assembles an OkHttpClient with an accept-all cookie jar, a disk cache, a connection pool and
 * timeouts, then passes that client through OkHttpClientBuilderHelper. The built client goes to
 * init together with the API URL, account type, stream types and Context. Because the binding is
 * @Singleton, a component runs this setup once.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.OkHttpClientBuilderHelper;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.Provides;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

@dagger.Module
public class ApiModule {

    /**
     * Maximum size in bytes of the HTTP disk cache: 10 * 1024 * 1024 = 10,485,760.
     */
    private static final int DISK_CACHE_SIZE = 10 * 1024 * 1024; // 10MB

    @Provides
    @Singleton
    ApiCalls provideApiCalls(
            @Named("prefsApiUrl") String prefsApiUrl,
            @Named("httpCacheDir") File httpCacheDir,
            @Named("accountType") String accountType,
            OkHttpClientBuilderHelper okHttpClientBuilderHelper,
            Context context,
            StreamTypeInfo streamTypeInfo) {

        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from every response. JavaNetCookieJar adapts this java.net
        // store to OkHttp, so cookies set by one call are sent on later calls through this client.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);

        Cache cache = new Cache(httpCacheDir, DISK_CACHE_SIZE);

        // Keeps up to 5 idle connections and evicts each one after 2 seconds of idleness.
        ConnectionPool pool = new ConnectionPool(5, 2, TimeUnit.SECONDS);

        // The helper receives the partly configured builder, and its return value is what gets
        // built, so any settings it applies end up in the client. The timeouts are 10 seconds to
        // connect and 1 minute per read.
        OkHttpClient client = okHttpClientBuilderHelper.setup(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.MINUTES)
                .cookieJar(cookieJar)
                .cache(cache)
                .connectionPool(pool))
                .build();

        // init runs before the instance is returned, so injected consumers receive it already
        // configured with this client and these parameters. The two literal strings and the final
        // false are passed as they stand.
        ApiCalls.getInstance()
                .init(client,
                        prefsApiUrl,
                        "androidportable",
                        accountType,
                        "default",
                        streamTypeInfo.getStreamTypeLinear(),
                        streamTypeInfo.getStreamTypeNonLinear(),
                        streamTypeInfo.getStreamTypeStartover(),
                        context,
                        false
                );

        return ApiCalls.getInstance();
    }
}
