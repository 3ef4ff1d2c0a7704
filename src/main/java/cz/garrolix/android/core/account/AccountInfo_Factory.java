/*
 * Dagger Factory that builds AccountInfo. get pulls an AccountManager from its provider and
 * constructs a new AccountInfo on every call, so callers never share an instance through it. The
 * static helpers build one from a provider or straight from an AccountManager.
 */
package cz.garrolix.android.core.account;

import android.accounts.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfo_Factory implements Factory<AccountInfo> {
  private final Provider<AccountManager> accountManagerProvider;

  public AccountInfo_Factory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountInfo get() {
    return provideInstance(accountManagerProvider);
  }

  public static AccountInfo provideInstance(Provider<AccountManager> accountManagerProvider) {
    // The provider is asked again for each new instance.
    return new AccountInfo(accountManagerProvider.get());
  }

  public static AccountInfo_Factory create(Provider<AccountManager> accountManagerProvider) {
    return new AccountInfo_Factory(accountManagerProvider);
  }

  public static AccountInfo newAccountInfo(AccountManager accountManager) {
    return new AccountInfo(accountManager);
  }
}
