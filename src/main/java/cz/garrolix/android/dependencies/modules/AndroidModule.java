/*
 * Declares how Dagger builds Android system services, shared preferences, HTTP clients, Picasso
 * and cache directories from the Application. Many providers start from the application Context
 * returned by provideContext. The cache providers form a chain: cacheDir leads to httpCacheDir and
 * picassoCacheDir, and the Picasso cache is built on the latter. Methods marked @Singleton yield
 * one instance per component, while the unscoped ones run again on each request.
 */
package cz.garrolix.android.dependencies.modules;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.cast.framework.CastContext;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.OkHttpClientBuilderHelper;

import dagger.Module;
import dagger.Provides;
import dagger.Reusable;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@Module
public class AndroidModule {

    /**
     * Subfolder name under cacheDir used by provideHttpCacheDir, giving <cacheDir>/http.
     */
    private static final String HTTP_CACHE_DIR = "http";

    /**
     * Subfolder under cacheDir that holds Picasso's OkHttp disk cache, through
     * providePicassoCacheDir and providePicassoCache.
     */
    private static final String PICASSO_CACHE_DIR = "picasso-cache";

    @Provides
    @Singleton
    Context provideContext(Application application) {
        // Returning the application context rather than an Activity ties every Context-based
        // provider here to the process lifetime.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    @Provides
    @Singleton
    @Named("packageName")
    String providePackageName(Context context) {
        return context.getPackageName();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    WifiManager provideWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    @Singleton
    AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Provides
    Thread.UncaughtExceptionHandler provideUncaughtExceptionHandler() {
        // Unscoped, so each injection reads whatever default handler is installed at that moment.
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    @Provides
    @Singleton
    InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClientBuilderHelper helper) {
        // The helper applies shared settings to a fresh builder, and no disk cache is attached to
        // this general client.
        OkHttpClient.Builder builder = helper.setup(new OkHttpClient.Builder());
        OkHttpClient client = builder.build();
        return client;
    }

    @Provides
    @Singleton
    Picasso providePicasso(Context context, OkHttpClientBuilderHelper helper, @Named("picassoCache") Cache cache) {
        OkHttpClient.Builder builder = helper.setup(new OkHttpClient.Builder());
        // Built from the same helper setup as the general client, but with the Picasso disk cache
        // attached, so image responses are stored apart from other HTTP traffic.
        OkHttpClient client = builder.cache(cache).build();
        // Picasso downloads through this OkHttp client, so its disk caching is the Cache from
        // providePicassoCache.
        Picasso picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build();
        return picasso;
    }

    /**
     * The "application" qualifier keeps this binding apart from the unqualified LayoutInflater
     * that ActivityNativeModule supplies. Being unscoped, each request asks the context again.
     */
    @Named("application")
    @Provides
    LayoutInflater provideLayoutInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    ActivityManager provideActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    @Named("cacheDir")
    @Singleton
    File provideCacheDir(Context context) {
        return context.getCacheDir();
    }

    @Provides
    @Named("httpCacheDir")
    @Singleton
    File provideHttpCacheDir(@Named("cacheDir") File cacheDir) {
        // new File only builds a path; the directory is not created here.
        return new File(cacheDir, HTTP_CACHE_DIR);
    }

    @Provides
    @Named("picassoCacheDir")
    @Singleton
    File providePicassoCacheDir(@Named("cacheDir") File cacheDir) {
        return new File(cacheDir, PICASSO_CACHE_DIR);
    }

    @Provides
    @Named("picassoCache")
    @Singleton
    Cache providePicassoCache(@Named("picassoCacheDir") File cacheDir) {
        // Long.MAX_VALUE as the maximum size sets no practical cap, so entries are not evicted for
        // size.
        return new Cache(cacheDir, Long.MAX_VALUE);
    }

    @Provides
    @Singleton
    @Nullable
    CastContext provideCastContext(Context context) {
        // Any exception from getSharedInstance becomes null, which the @Nullable mark permits, so
        // callers must handle a null CastContext.
        try {
            return CastContext.getSharedInstance(context);
        } catch (Exception e) {
            return null;
        }
    }

    @Provides @Reusable
    ContentResolver providerContentResolver(Context context) {
        return context.getContentResolver();
    }
}
