/*
 * Dagger members injector for SettingsFragment that keeps one Provider for each @Inject field.
 * injectMembers calls get on each provider in field order and assigns the result straight to the
 * fragment's package-visible field. The static injectX helpers each set a single field without
 * needing an injector object, and create builds the same object as the constructor. Two String
 * providers of the same type are told apart only by their position in the argument list.
 */
package cz.garrolix.android.fragment;

import android.content.Context;
import android.content.res.Resources;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.PlayerBuildConfigUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks them again; whether that
   * yields a new or shared object depends on how each provider was bound.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<ApiWrapper> mApiWrapperProvider;

  private final Provider<Security> mSecurityProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider;

  private final Provider<FormatSupport> mFormatSupportProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  private final Provider<ConfigUtil> mConfigUtilProvider;

  /**
   * The fourteenth constructor argument fills mMobileDataWarningsKeyStr and the fifteenth
   * mScreenOrientationKeyStr; both are plain String providers, so swapping the arguments swaps the
   * two keys without any type error.
   */
  private final Provider<String> mMobileDataWarningsKeyStrProvider;

  private final Provider<String> mScreenOrientationKeyStrProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public SettingsFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider,
      Provider<Security> mSecurityProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<Resources> mResourcesProvider,
      Provider<Context> mContextProvider,
      Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<String> mMobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider) {
    this.mApiProvider = mApiProvider;
    this.mApiWrapperProvider = mApiWrapperProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mBusProvider = mBusProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mContextProvider = mContextProvider;
    this.mPlayerBuildConfigUtilProvider = mPlayerBuildConfigUtilProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mCapabilitiesInfoUtilProvider = mCapabilitiesInfoUtilProvider;
    this.mFormatSupportProvider = mFormatSupportProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
    this.mConfigUtilProvider = mConfigUtilProvider;
    this.mMobileDataWarningsKeyStrProvider = mMobileDataWarningsKeyStrProvider;
    this.mScreenOrientationKeyStrProvider = mScreenOrientationKeyStrProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returning the same kind of
   * object typed as the interface.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<ApiWrapper> mApiWrapperProvider,
      Provider<Security> mSecurityProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<Resources> mResourcesProvider,
      Provider<Context> mContextProvider,
      Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<CapabilitiesInfoUtil> mCapabilitiesInfoUtilProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<RestartWrapper> mRestartWrapperProvider,
      Provider<ConfigUtil> mConfigUtilProvider,
      Provider<String> mMobileDataWarningsKeyStrProvider,
      Provider<String> mScreenOrientationKeyStrProvider) {
    return new SettingsFragment_MembersInjector(
        mApiProvider,
        mApiWrapperProvider,
        mSecurityProvider,
        mBusProvider,
        mResourcesProvider,
        mContextProvider,
        mPlayerBuildConfigUtilProvider,
        mToastFactoryProvider,
        mCapabilitiesInfoUtilProvider,
        mFormatSupportProvider,
        mAppPreferencesProvider,
        mRestartWrapperProvider,
        mConfigUtilProvider,
        mMobileDataWarningsKeyStrProvider,
        mScreenOrientationKeyStrProvider);
  }

  /**
   * The instance must not be null: the first assignment would throw a NullPointerException after
   * mApiProvider.get has already run.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are filled one at a time, so a provider that throws leaves every later field unset;
    // for example, if mConfigUtilProvider.get throws, both key strings stay null.
    injectMApi(instance, mApiProvider.get());
    injectMApiWrapper(instance, mApiWrapperProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMResources(instance, mResourcesProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMPlayerBuildConfigUtil(instance, mPlayerBuildConfigUtilProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMCapabilitiesInfoUtil(instance, mCapabilitiesInfoUtilProvider.get());
    injectMFormatSupport(instance, mFormatSupportProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
    injectMConfigUtil(instance, mConfigUtilProvider.get());
    injectMMobileDataWarningsKeyStr(instance, mMobileDataWarningsKeyStrProvider.get());
    injectMScreenOrientationKeyStr(instance, mScreenOrientationKeyStrProvider.get());
  }

  public static void injectMApi(SettingsFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMApiWrapper(SettingsFragment instance, ApiWrapper mApiWrapper) {
    instance.mApiWrapper = mApiWrapper;
  }

  public static void injectMSecurity(SettingsFragment instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  public static void injectMBus(SettingsFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMResources(SettingsFragment instance, Resources mResources) {
    instance.mResources = mResources;
  }

  public static void injectMContext(SettingsFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPlayerBuildConfigUtil(
      SettingsFragment instance, PlayerBuildConfigUtil mPlayerBuildConfigUtil) {
    instance.mPlayerBuildConfigUtil = mPlayerBuildConfigUtil;
  }

  public static void injectMToastFactory(SettingsFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMCapabilitiesInfoUtil(
      SettingsFragment instance, CapabilitiesInfoUtil mCapabilitiesInfoUtil) {
    instance.mCapabilitiesInfoUtil = mCapabilitiesInfoUtil;
  }

  public static void injectMFormatSupport(SettingsFragment instance, FormatSupport mFormatSupport) {
    instance.mFormatSupport = mFormatSupport;
  }

  public static void injectMAppPreferences(
      SettingsFragment instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMRestartWrapper(
      SettingsFragment instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }

  public static void injectMConfigUtil(SettingsFragment instance, ConfigUtil mConfigUtil) {
    instance.mConfigUtil = mConfigUtil;
  }

  /**
   * Receives the value bound under the name mobileDataWarningsKeyStr, which
   * onSharedPreferenceChanged compares against the changed key.
   */
  public static void injectMMobileDataWarningsKeyStr(
      SettingsFragment instance, String mMobileDataWarningsKeyStr) {
    instance.mMobileDataWarningsKeyStr = mMobileDataWarningsKeyStr;
  }

  /**
   * Receives the value bound under the name screenOrientationKeyStr, which updatePreference uses
   * to pick the row whose summary shows the selected orientation.
   */
  public static void injectMScreenOrientationKeyStr(
      SettingsFragment instance, String mScreenOrientationKeyStr) {
    instance.mScreenOrientationKeyStr = mScreenOrientationKeyStr;
  }
}
