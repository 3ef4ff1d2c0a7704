/*
 * Writes each dependency of EntryActivity into its field from a matching Provider. create and the
 * constructor only store the fourteen providers. injectMembers calls get on each provider in field
 * order and passes each value to a static setter that assigns the field. Nothing is fetched until
 * injectMembers runs, so each injection asks the providers again. Whether that returns a new or a
 * shared instance depends on the provider. The static setters also let one field be set without
 * the others.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;

import cz.garrolix.android.core.account.AccountInfo;
import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.account.AccountRetriever;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.PlayerBuildConfigUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntryActivity_MembersInjector implements MembersInjector<EntryActivity> {
  /**
   * Each provider serves exactly one EntryActivity field of the same type. Providers are held as
   * given and queried only in injectMembers.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<AccountInfo> mAccountInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<AccountRetriever> mAccountRetrieverProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<String> mAccountTypeProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FormatSupport> mFormatSupportProvider;

  private final Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider;

  private final Provider<RestartWrapper> mRestartWrapperProvider;

  /**
   * Stores the providers in field order. The parameter order must match the order used by create
   * and by any caller.
   */
  public EntryActivity_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AccountInfo> mAccountInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<AccountRetriever> mAccountRetrieverProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<String> mAccountTypeProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider,
      Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mApiProvider = mApiProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAccountInfoProvider = mAccountInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mAccountRetrieverProvider = mAccountRetrieverProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountTypeProvider = mAccountTypeProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFormatSupportProvider = mFormatSupportProvider;
    this.mPlayerBuildConfigUtilProvider = mPlayerBuildConfigUtilProvider;
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It returns the interface type, so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<EntryActivity> create(
      Provider<ApiCalls> mApiProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AccountInfo> mAccountInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<AccountRetriever> mAccountRetrieverProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<String> mAccountTypeProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FormatSupport> mFormatSupportProvider,
      Provider<PlayerBuildConfigUtil> mPlayerBuildConfigUtilProvider,
      Provider<RestartWrapper> mRestartWrapperProvider) {
    return new EntryActivity_MembersInjector(
        mApiProvider,
        mAccountManagerProvider,
        mAccountInfoProvider,
        mAccountPreferencesProvider,
        mAppVersionUtilProvider,
        mAccountManagerUtilProvider,
        mAccountRetrieverProvider,
        mBusProvider,
        mNetInfoProvider,
        mAccountTypeProvider,
        mAppPreferencesProvider,
        mFormatSupportProvider,
        mPlayerBuildConfigUtilProvider,
        mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(EntryActivity instance) {
    // Providers are queried one after another. If a get throws, the fields set before it keep
    // their values and the ones after it stay unset.
    injectMApi(instance, mApiProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAccountInfo(instance, mAccountInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMAccountRetriever(instance, mAccountRetrieverProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAccountType(instance, mAccountTypeProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFormatSupport(instance, mFormatSupportProvider.get());
    injectMPlayerBuildConfigUtil(instance, mPlayerBuildConfigUtilProvider.get());
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  public static void injectMApi(EntryActivity instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAccountManager(EntryActivity instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMAccountInfo(EntryActivity instance, AccountInfo mAccountInfo) {
    instance.mAccountInfo = mAccountInfo;
  }

  public static void injectMAccountPreferences(
      EntryActivity instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAppVersionUtil(EntryActivity instance, AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }

  public static void injectMAccountManagerUtil(
      EntryActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMAccountRetriever(
      EntryActivity instance, AccountRetriever mAccountRetriever) {
    instance.mAccountRetriever = mAccountRetriever;
  }

  public static void injectMBus(EntryActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMNetInfo(EntryActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  /**
   * Sets the account type that tryLogIn later passes to getAuthTokenByFeatures.
   */
  public static void injectMAccountType(EntryActivity instance, String mAccountType) {
    instance.mAccountType = mAccountType;
  }

  public static void injectMAppPreferences(EntryActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMFormatSupport(EntryActivity instance, FormatSupport mFormatSupport) {
    instance.mFormatSupport = mFormatSupport;
  }

  public static void injectMPlayerBuildConfigUtil(
      EntryActivity instance, PlayerBuildConfigUtil mPlayerBuildConfigUtil) {
    instance.mPlayerBuildConfigUtil = mPlayerBuildConfigUtil;
  }

  /**
   * Last setter that injectMembers calls. The codec checks use RestartWrapper to restart the app.
   */
  public static void injectMRestartWrapper(EntryActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
