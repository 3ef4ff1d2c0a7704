/*
 * Fills the four injectable fields of an existing LoginRepository from Dagger providers. create
 * and the constructor only store the providers; nothing is fetched until injectMembers runs.
 * injectMembers calls get on each provider and hands the result to the matching static inject
 * method. The static methods write straight into the fields, so those fields must stay visible to
 * this package and keep their names and types.
 */
package cz.garrolix.android.repository;

import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.util.AppVersionUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRepository_MembersInjector implements MembersInjector<LoginRepository> {
  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<Security> mSecurityProvider;

  private final Provider<AppVersionUtil> mAppVersionUtilProvider;

  public LoginRepository_MembersInjector(
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<ApiCalls> mApiProvider,
      Provider<Security> mSecurityProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider) {
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mApiProvider = mApiProvider;
    this.mSecurityProvider = mSecurityProvider;
    this.mAppVersionUtilProvider = mAppVersionUtilProvider;
  }

  public static MembersInjector<LoginRepository> create(
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<ApiCalls> mApiProvider,
      Provider<Security> mSecurityProvider,
      Provider<AppVersionUtil> mAppVersionUtilProvider) {
    return new LoginRepository_MembersInjector(mAccountPreferencesProvider, mApiProvider, mSecurityProvider, mAppVersionUtilProvider);
  }

  @Override
  public void injectMembers(LoginRepository instance) {
    // Fields are set in this fixed order, account preferences first and app version util last. A
    // provider that throws stops the injection and leaves the later fields unset.
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMSecurity(instance, mSecurityProvider.get());
    injectMAppVersionUtil(instance, mAppVersionUtilProvider.get());
  }

  /**
   * Static, so one field can be set without an injector instance or any provider.
   */
  public static void injectMAccountPreferences(LoginRepository instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMApi(LoginRepository instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMSecurity(LoginRepository instance, Security mSecurity) {
    instance.mSecurity = mSecurity;
  }

  public static void injectMAppVersionUtil(LoginRepository instance, AppVersionUtil mAppVersionUtil) {
    instance.mAppVersionUtil = mAppVersionUtil;
  }
}
