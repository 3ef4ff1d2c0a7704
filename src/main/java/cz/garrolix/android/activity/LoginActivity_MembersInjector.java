/*
 * Sets LoginActivity's injected fields. The constructor stores one Provider per field, and
 * injectMembers takes one value from each provider and hands it to a public static setter. Each
 * setter writes the activity's package-private field directly, so those fields must stay
 * non-private and in this package or this class stops compiling. The static setters can be used
 * without an injector instance to set one field at a time.
 */
package cz.garrolix.android.activity;

import android.accounts.AccountManager;

import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<AccountManager> mAccountManagerProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<String> mAccountTypeProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  public LoginActivity_MembersInjector(
      Provider<MainThreadBus> mBusProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<String> mAccountTypeProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    this.mBusProvider = mBusProvider;
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mAccountTypeProvider = mAccountTypeProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<MainThreadBus> mBusProvider,
      Provider<AccountManager> mAccountManagerProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<String> mAccountTypeProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    // Only forwards to the constructor. Its parameters come in the same order as the fields it
    // fills.
    return new LoginActivity_MembersInjector(mBusProvider, mAccountManagerProvider, mAccountManagerUtilProvider, mAppPreferencesProvider, mAccountTypeProvider, mWebPageOpenUiHelperProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() runs once per injectMembers call, so an unscoped binding yields a fresh object
    // for each activity. The setters are plain writes that do not read one another, so the order
    // of these lines has no effect.
    injectMBus(instance, mBusProvider.get());
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMAccountType(instance, mAccountTypeProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
  }

  /**
   * A single assignment with no null check, so a provider that returns null leaves the field null.
   * The same holds for every setter below.
   */
  public static void injectMBus(LoginActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMAccountManager(LoginActivity instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMAccountManagerUtil(LoginActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMAppPreferences(LoginActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMAccountType(LoginActivity instance, String mAccountType) {
    instance.mAccountType = mAccountType;
  }

  public static void injectMWebPageOpenUiHelper(LoginActivity instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }
}
