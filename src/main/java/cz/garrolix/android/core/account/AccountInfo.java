/*
 * Exposes the credentials that the Android AccountManager holds for one account, chosen through
 * setAccount, and packs them into a User. The account must be set first: every getter and toUser
 * run the null check on it before reading the name, the stored password or the device id kept as
 * account user data.
 */
package cz.garrolix.android.core.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import cz.garrolix.android.core.constants.Constants;
import cz.garrolix.android.core.entity.User;
import cz.garrolix.android.utils.Preconditions;

import javax.inject.Inject;

public class AccountInfo {

    /**
     * Null until setAccount is called, so any read before that fails the precondition check.
     */
    private Account mAccount;
    private final AccountManager mAccountManager;

    @Inject
    public AccountInfo(AccountManager accountManager) {
        mAccountManager = accountManager;
    }

    public void setAccount(Account account) {
        mAccount = Preconditions.checkNotNull(account);
    }

    public String getUserName() {
        Preconditions.checkNotNull(mAccount);
        return mAccount.name;
    }

    public String getPassword() {
        Preconditions.checkNotNull(mAccount);
        return mAccountManager.getPassword(mAccount);
    }

    public String getDeviceId() {
        Preconditions.checkNotNull(mAccount);
        // Read under the same Constants.ARG_DEVICE_ID key that AccountManagerUtil writes when it
        // adds or updates an account.
        return mAccountManager.getUserData(mAccount,
                Constants.ARG_DEVICE_ID);
    }

    public User toUser() {
        Preconditions.checkNotNull(mAccount);
        // deviceLabel and isDemo are not filled here, so they keep their defaults of null and
        // false.
        User user = new User();
        user.userName = getUserName();
        user.password = getPassword();
        user.deviceId = getDeviceId();
        return user;
    }

}
