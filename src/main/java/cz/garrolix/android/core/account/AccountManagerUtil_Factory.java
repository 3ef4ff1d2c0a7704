/*
 * Dagger Factory for AccountManagerUtil. It holds one provider per constructor argument: account
 * manager, account retriever, version helper and the account-type string. get resolves all four on
 * each call and invokes the package-private constructor, which it can reach because it shares the
 * package. create wraps a set of providers, and newAccountManagerUtil builds an instance from
 * ready values.
 */
package cz.garrolix.android.core.account;

import android.accounts.AccountManager;

import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerUtil_Factory implements Factory<AccountManagerUtil> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<AccountRetriever> accountRetrieverProvider;
  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;
  private final Provider<String> accountTypeProvider;

  public AccountManagerUtil_Factory(Provider<AccountManager> accountManagerProvider, Provider<AccountRetriever> accountRetrieverProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider, Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountRetrieverProvider = accountRetrieverProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public AccountManagerUtil get() {
    // The factory keeps no instance of its own; each call builds a new AccountManagerUtil.
    return provideInstance(accountManagerProvider, accountRetrieverProvider, androidVersionUtilProvider, accountTypeProvider);
  }

  public static AccountManagerUtil provideInstance(Provider<AccountManager> accountManagerProvider, Provider<AccountRetriever> accountRetrieverProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider, Provider<String> accountTypeProvider) {
    // Provider values are passed in constructor order: manager, retriever, version helper, account
    // type. Reordering them would mismatch the parameters.
    return new AccountManagerUtil(accountManagerProvider.get(), accountRetrieverProvider.get(), androidVersionUtilProvider.get(), accountTypeProvider.get());
  }

  public static AccountManagerUtil_Factory create(Provider<AccountManager> accountManagerProvider, Provider<AccountRetriever> accountRetrieverProvider, Provider<AndroidVersionUtil> androidVersionUtilProvider, Provider<String> accountTypeProvider) {
    return new AccountManagerUtil_Factory(accountManagerProvider, accountRetrieverProvider, androidVersionUtilProvider, accountTypeProvider);
  }

  public static AccountManagerUtil newAccountManagerUtil(AccountManager accountManager, AccountRetriever accountRetriever, AndroidVersionUtil androidVersionUtil, String accountType) {
    return new AccountManagerUtil(accountManager, accountRetriever, androidVersionUtil, accountType);
  }
}
