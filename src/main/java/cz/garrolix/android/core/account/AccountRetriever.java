/*
 * Builds Android Account values from a name and type, given directly or read from a Bundle under
 * AccountManager's standard name and type keys. Holds no state and is scoped as a singleton.
 */
package cz.garrolix.android.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import cz.garrolix.android.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountRetriever {

    @Inject
    public AccountRetriever() {
    }

    public Account getAccount(String accountName, String type) {
        Preconditions.checkNotNull(accountName);
        Preconditions.checkNotNull(type);
        return new Account(accountName, type);
    }

    public Account getAccount(Bundle bundle) {
        Preconditions.checkNotNull(bundle);
        // A missing key gives null, which then reaches the null checks of the two-argument form.
        String accountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
        String accountType = bundle.getString(AccountManager.KEY_ACCOUNT_TYPE);
        return getAccount(accountName, accountType);
    }
    
}
