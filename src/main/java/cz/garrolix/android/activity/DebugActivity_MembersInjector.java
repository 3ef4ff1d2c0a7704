/*
 * Fills the @Inject fields of a DebugActivity through Dagger's MembersInjector interface. It is
 * built once with one Provider per injected field. Each injectMembers call pulls a value from
 * every provider and hands it to a static setter that writes the activity's field directly.
 * Because these setters assign fields from outside the class, those fields in DebugActivity must
 * stay non-private and this class must stay in the same package.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import java.io.File;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  /**
   * One provider per injected field; whether get() returns a new or a shared object depends on how
   * each provider is bound, not on this class.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Named after the activity field, it holds a provider of NetInfoProvider rather than being one;
   * mUiConstantsProvider below is named the same way.
   */
  private final Provider<NetInfoProvider> mNetInfoProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  /**
   * The three Provider<File> fields share a type, so only the argument position in the constructor
   * and in create decides which directory lands in which activity field. Swapping two such
   * arguments would still compile and silently mix the directories up.
   */
  private final Provider<File> mCacheDirProvider;

  private final Provider<File> mHttpCacheDirProvider;

  private final Provider<File> mPicassoCacheDirProvider;

  private final Provider<UiConstantsProvider> mUiConstantsProvider;

  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  public DebugActivity_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NetInfoProvider> mNetInfoProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<File> mCacheDirProvider,
      Provider<File> mHttpCacheDirProvider,
      Provider<File> mPicassoCacheDirProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mApiProvider = mApiProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCacheDirProvider = mCacheDirProvider;
    this.mHttpCacheDirProvider = mHttpCacheDirProvider;
    this.mPicassoCacheDirProvider = mPicassoCacheDirProvider;
    this.mUiConstantsProvider = mUiConstantsProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  /**
   * A static factory that only forwards to the constructor, with the same parameter order.
   */
  public static MembersInjector<DebugActivity> create(
      Provider<ApiCalls> mApiProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NetInfoProvider> mNetInfoProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<File> mCacheDirProvider,
      Provider<File> mHttpCacheDirProvider,
      Provider<File> mPicassoCacheDirProvider,
      Provider<UiConstantsProvider> mUiConstantsProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider,
      Provider<RestartWrapper> mRestartWrapperProvider) {
    return new DebugActivity_MembersInjector(
        mApiProvider,
        mAppPreferencesProvider,
        mNetInfoProvider,
        mToastFactoryProvider,
        mCacheDirProvider,
        mHttpCacheDirProvider,
        mPicassoCacheDirProvider,
        mUiConstantsProvider,
        mMobileDataTimerProvider,
        mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    // get() is called on every injectMembers call, so injecting two activities asks each provider
    // twice. Each setter only assigns its own field, so no assignment here depends on another.
    injectMApi(instance, mApiProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMNetInfoProvider(instance, mNetInfoProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCacheDir(instance, mCacheDirProvider.get());
    injectMHttpCacheDir(instance, mHttpCacheDirProvider.get());
    injectMPicassoCacheDir(instance, mPicassoCacheDirProvider.get());
    injectMUiConstantsProvider(instance, mUiConstantsProvider.get());
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  /**
   * Each static setter assigns a single field, so it can also be called alone to set one
   * dependency on an existing instance.
   */
  public static void injectMApi(DebugActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAppPreferences(DebugActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMNetInfoProvider(DebugActivity instance, NetInfoProvider mNetInfoProvider) {
    instance.mNetInfoProvider = mNetInfoProvider;
  }

  public static void injectMToastFactory(DebugActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  /**
   * Receives whatever File the provider passed in the cacheDir position supplies; nothing here
   * checks the path.
   */
  public static void injectMCacheDir(DebugActivity instance, File mCacheDir) {
    instance.mCacheDir = mCacheDir;
  }

  public static void injectMHttpCacheDir(DebugActivity instance, File mHttpCacheDir) {
    instance.mHttpCacheDir = mHttpCacheDir;
  }

  public static void injectMPicassoCacheDir(DebugActivity instance, File mPicassoCacheDir) {
    instance.mPicassoCacheDir = mPicassoCacheDir;
  }

  public static void injectMUiConstantsProvider(DebugActivity instance, UiConstantsProvider mUiConstantsProvider) {
    instance.mUiConstantsProvider = mUiConstantsProvider;
  }

  public static void injectMMobileDataTimer(DebugActivity instance, SimpleRepeatedTimer mMobileDataTimer) {
    instance.mMobileDataTimer = mMobileDataTimer;
  }

  public static void injectMRestartWrapper(DebugActivity instance, RestartWrapper mRestartWrapper) {
    // This is the last assignment, so once injectMembers returns, all ten @Inject fields of the
    // activity have been assigned.
    instance.mRestartWrapper = mRestartWrapper;
  }
}
