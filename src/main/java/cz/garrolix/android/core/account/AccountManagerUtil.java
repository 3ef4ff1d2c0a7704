/*
 * Adds, updates, removes and checks Android accounts of the single account type injected under the
 * name "accountType". AccountRetriever builds each Account from a user name and that type, so add
 * and update address the same account by name. The device id is stored as account user data under
 * Constants.ARG_DEVICE_ID, the key AccountInfo reads back. Marked @Singleton, so one instance is
 * shared per Dagger component.
 */
package cz.garrolix.android.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.os.Bundle;

import cz.garrolix.android.core.constants.Constants;
import cz.garrolix.android.utils.AndroidVersionUtil;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AccountManagerUtil {

    private final AccountManager mAccountManager;
    private final AccountRetriever mAccountRetriever;
    private final AndroidVersionUtil mAndroidVersionUtil;
    private final String mAccountType;

    @Inject
    AccountManagerUtil(AccountManager accountManager, AccountRetriever accountRetriever,
            AndroidVersionUtil androidVersionUtil, @Named("accountType") String accountType) {
        mAccountManager = accountManager;
        mAccountRetriever = accountRetriever;
        mAndroidVersionUtil = androidVersionUtil;
        mAccountType = accountType;
    }

    @SuppressLint("NewApi")
    private void removeAccount(Account account) {
        // Android API 22+ added new way for removing user account
        if (mAndroidVersionUtil.isAtLeast(22)) {
            mAccountManager.removeAccount(account, null, null, null);
        } else {
            mAccountManager.removeAccount(account, null, null);
        }
    }

    /**
     * With no accounts of this type the loop does nothing. SecurityException comes from
     * AccountManager when the caller may not manage these accounts.
     */
    public void removeAllAccounts() throws SecurityException {
        // remove all existing user accounts
        Account accounts[] = mAccountManager.getAccountsByType(mAccountType);
        for (Account account : accounts) {
            removeAccount(account);
        }
    }

    private Account getAccount(String userName) {
        return mAccountRetriever.getAccount(userName, mAccountType);
    }

    public boolean addAccount(String userName, String password, String deviceId) {
        Timber.d("adding account");
        Account account = getAccount(userName);
        // addAccountExplicitly returns false, for example when the account already exists. In that
        // case the device id is not written and false is returned.
        boolean result = mAccountManager.addAccountExplicitly(account, password, new Bundle());
        Timber.d("addAccountExplicitly result: " + result);
        if (!result) return false;
        mAccountManager.setUserData(account, Constants.ARG_DEVICE_ID, deviceId);
        return true;
    }

    /**
     * Change account data.
     * Use when user changed his password.
     *
     * @param userName user name of account which will be updated
     * @param password new password to be set for account
     * @param deviceId new deviceId for account to be set
     */
    public void updateAccount(String userName, String password, String deviceId) {
        Timber.d("changing account password");
        Account account = getAccount(userName);
        // Existence is not checked here. The password is written first, then the device id under
        // the same key addAccount uses.
        mAccountManager.setPassword(account, password);
        mAccountManager.setUserData(account, Constants.ARG_DEVICE_ID, deviceId);
    }

    public boolean accountExists() {
        Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        // A null array and an empty array both count as no account.
        return !(accounts == null || accounts.length < 1);
    }

}
