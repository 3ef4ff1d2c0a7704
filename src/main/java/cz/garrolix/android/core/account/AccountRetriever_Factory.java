/*
 * Factory for AccountRetriever, which has no dependencies. create always returns the one static
 * INSTANCE, while get and the static helpers construct a new AccountRetriever each time.
 */
package cz.garrolix.android.core.account;

import dagger.internal.Factory;

public final class AccountRetriever_Factory implements Factory<AccountRetriever> {

  private static final AccountRetriever_Factory INSTANCE = new AccountRetriever_Factory();

  @Override
  public AccountRetriever get() {
    return provideInstance();
  }

  public static AccountRetriever provideInstance() {
    return new AccountRetriever();
  }

  public static AccountRetriever_Factory create() {
    return INSTANCE;
  }

  public static AccountRetriever newAccountRetriever() {
    return new AccountRetriever();
  }
}
