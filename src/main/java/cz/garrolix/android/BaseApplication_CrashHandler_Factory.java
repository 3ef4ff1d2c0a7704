/*
 * Dagger factory for BaseApplication.CrashHandler: it holds one provider per constructor argument
 * and on every get pulls a value from each and constructs a new handler. The static helpers build
 * the factory (create), construct from providers (provideInstance) or from ready values
 * (newCrashHandler), all in the constructor's argument order: api, shared preferences, default
 * handler, version util, collector preferences.
 */
package cz.garrolix.android;

import android.content.SharedPreferences;

import cz.garrolix.android.preferences.CollectorPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseApplication_CrashHandler_Factory implements Factory<BaseApplication.CrashHandler> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider;

  private final Provider<AppVersionUtil> appVersionUtilProvider;

  private final Provider<CollectorPreferences> collectorPreferencesProvider;

  public BaseApplication_CrashHandler_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> appVersionUtilProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.defaultUEHProvider = defaultUEHProvider;
    this.appVersionUtilProvider = appVersionUtilProvider;
    this.collectorPreferencesProvider = collectorPreferencesProvider;
  }

  /**
   * No caching here: each call returns a new CrashHandler and calls get on all five providers, so
   * any reuse of values depends on what the providers themselves return.
   */
  @Override
  public BaseApplication.CrashHandler get() {
    return provideInstance(
        apiProvider,
        sharedPreferencesProvider,
        defaultUEHProvider,
        appVersionUtilProvider,
        collectorPreferencesProvider);
  }

  /**
   * Calls get on each provider once, in argument order, and passes the results straight to the
   * constructor.
   */
  public static BaseApplication.CrashHandler provideInstance(
      Provider<ApiCalls> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> appVersionUtilProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    return new BaseApplication.CrashHandler(
        apiProvider.get(),
        sharedPreferencesProvider.get(),
        defaultUEHProvider.get(),
        appVersionUtilProvider.get(),
        collectorPreferencesProvider.get());
  }

  public static BaseApplication_CrashHandler_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Thread.UncaughtExceptionHandler> defaultUEHProvider,
      Provider<AppVersionUtil> appVersionUtilProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    return new BaseApplication_CrashHandler_Factory(
        apiProvider,
        sharedPreferencesProvider,
        defaultUEHProvider,
        appVersionUtilProvider,
        collectorPreferencesProvider);
  }

  /**
   * Skips providers entirely; the caller supplies all five values, which are passed to the
   * constructor unchanged.
   */
  public static BaseApplication.CrashHandler newCrashHandler(
      ApiCalls api,
      SharedPreferences sharedPreferences,
      Thread.UncaughtExceptionHandler defaultUEH,
      AppVersionUtil appVersionUtil,
      CollectorPreferences collectorPreferences) {
    return new BaseApplication.CrashHandler(
        api, sharedPreferences, defaultUEH, appVersionUtil, collectorPreferences);
  }
}
