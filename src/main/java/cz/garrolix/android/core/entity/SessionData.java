/*
 * Singleton holding in-memory session state: logged-in and logging-in flags, a login attempt
 * counter, whether a web view and a partner logo are available, and a first-check flag. Values
 * start from the constructor defaults, live only in this instance, and are read and written
 * without synchronization.
 */
package cz.garrolix.android.core.entity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SessionData {

    private boolean mIsLoggedIn;
    private boolean mIsLoggingIn;

    /**
     * Changed only by resetAttemptCount and incrementAttemptCount; no upper bound is checked.
     */
    private int mAttemptCount;

    private boolean mWebViewAvailable;
    private boolean mPartnerLogoAvailable;

    // Initially true
    private boolean mFirstCheck;

    @Inject
    public SessionData() {
        mIsLoggedIn = false;
        mIsLoggingIn = false;
        mAttemptCount = 0;
        mWebViewAvailable = false;
        mPartnerLogoAvailable = false;
        mFirstCheck = true;
    }

    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.mIsLoggedIn = isLoggedIn;
    }

    public boolean isLoggingIn() {
        return mIsLoggingIn;
    }

    public void setLoggingIn(boolean isLoggingIn) {
        this.mIsLoggingIn = isLoggingIn;
    }

    public void resetAttemptCount() {
        mAttemptCount = 0;
    }

    public void incrementAttemptCount() {
        // Counts up from zero until resetAttemptCount is called; the increment is not atomic.
        mAttemptCount++;
    }

    public int getAttemptCount() {
        return mAttemptCount;
    }

    public boolean isWebViewAvailable() {
        return mWebViewAvailable;
    }

    public void setWebViewAvailable(boolean available) {
        this.mWebViewAvailable = available;
    }

    public boolean isPartnerLogoAvailable() {
        return mPartnerLogoAvailable;
    }

    public void setPartnerLogoAvailable(boolean partnerLogoAvailable) {
        this.mPartnerLogoAvailable = partnerLogoAvailable;
    }

    /**
     * Stays true until setFirstCheck changes it.
     */
    public boolean isFirstCheck() {
        return mFirstCheck;
    }

    public void setFirstCheck(boolean firstCheck) {
        mFirstCheck = firstCheck;
    }
}
