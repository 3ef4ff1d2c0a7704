/*
 * Assigns the five injected fields of StvAccountAuthenticator from one Provider each. The
 * constructor or create() stores the providers. Each injectMembers call fetches one instance from
 * every provider and writes it through the matching static helper. Those helpers can also be
 * called on their own to set a single field.
 */
package cz.garrolix.android.auth;

import android.accounts.AccountManager;

import cz.garrolix.android.core.account.AccountInfo;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StvAccountAuthenticator_MembersInjector implements MembersInjector<StvAccountAuthenticator> {
  /**
   * get() is called on every injectMembers run, so whether instances are shared depends on each
   * provider's binding.
   */
  private final Provider<ApiCalls> mApiProvider;
  private final Provider<AccountManager> mAccountManagerProvider;
  private final Provider<NetInfo> mNetInfoProvider;
  private final Provider<AppVersionUtil> mAppVersionUtilProvider;
  private final Provider<AccountInfo> mAccountInfoProvider;

  public StvAccountAuthenticator_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<AccountInfo> mAccountInfoProvider) {
    this.mApiProvider = mApiProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
    this.mAccountInfoProvider = mAccountInfoProvider;
  }

  public static MembersInjector<StvAccountAuthenticator> create(
      Provider<ApiCalls> mApiProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider,
      Provider<AccountInfo> mAccountInfoProvider) {
    return new StvAccountAuthenticator_MembersInjector(
        mApiProvider,
        mAccountManagerProvider,
        mNetInfoProvider,
        mAppVersionUtilProvider,
        mAccountInfoProvider);
  }

  @Override
  public void injectMembers(StvAccountAuthenticator instance) {
    // Each field is independent of the others, so the assignment order carries no meaning.
    injectMApi(instance, mApiProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
    injectMAccountInfo(instance, mAccountInfoProvider.get());
  }

  /**
   * Writes the field directly. This works because the target fields are package-visible and this
   * class shares their package.
   */
  public static void injectMApi(StvAccountAuthenticator instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAccountManager(
      StvAccountAuthenticator instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMNetInfo(
      StvAccountAuthenticator instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAppVersionUtil(
      StvAccountAuthenticator instance, AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }

  public static void injectMAccountInfo(
      StvAccountAuthenticator instance, AccountInfo mAccountInfo) {
    instance.mAccountInfo = mAccountInfo;
  }
}
