/*
 * Dagger Factory for AccountPreferences. get and provideInstance call the constructor with the
 * Context the provider returns at that moment, while newAccountPreferences takes the Context
 * directly.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPreferences_Factory implements Factory<AccountPreferences> {
  private final Provider<Context> contextProvider;

  public AccountPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreferences get() {
    // Each call reads the provider again and builds a new instance.
    return provideInstance(contextProvider);
  }

  public static AccountPreferences provideInstance(Provider<Context> contextProvider) {
    return new AccountPreferences(contextProvider.get());
  }

  public static AccountPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountPreferences_Factory(contextProvider);
  }

  public static AccountPreferences newAccountPreferences(Context context) {
    return new AccountPreferences(context);
  }
}
