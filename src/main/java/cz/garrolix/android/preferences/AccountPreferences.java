/*
 * Stores the paired user name, generated password, device id and demo flag in a private
 * preferences file. It also reads or deletes the same user kept under Constants keys in the
 * default preferences. The getters return null when a key was never written.
 */
package cz.garrolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import cz.garrolix.android.core.constants.Constants;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The paired device's credentials, kept in their own file. Older versions kept the user in the
 * default preferences under the Constants keys; the "old" methods read and remove those.
 */
@Singleton
public class AccountPreferences {

    private static final String FILE_NAME = "account_preferences";
    private static final String USER_NAME = "user_name";
    private static final String GENERATED_PASSWORD = "generated_password";
    private static final String DEVICE_ID = "device_id";
    private static final String IS_DEMO = "is_demo";

    /**
     * The file named by FILE_NAME, opened with MODE_PRIVATE so only this app can read it.
     */
    private final SharedPreferences mPreferences;
    private final SharedPreferences mOldPreferences;

    @Inject
    AccountPreferences(@NonNull Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mOldPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getUserName() {
        // Null until saveImmediately has run, and null again after clear.
        return mPreferences.getString(USER_NAME, null);
    }

    public String getGeneratedPassword() {
        return mPreferences.getString(GENERATED_PASSWORD, null);
    }

    public String getDeviceId() {
        return mPreferences.getString(DEVICE_ID, null);
    }

    /**
     * Written with commit(), so the values are on disk when this returns.
     */
    public void saveImmediately(String userName, String generatedPassword, String deviceId, boolean isDemo) {
        mPreferences.edit()
                .putString(USER_NAME, userName)
                .putString(GENERATED_PASSWORD, generatedPassword)
                .putString(DEVICE_ID, deviceId)
                .putBoolean(IS_DEMO, isDemo)
                .commit();
    }

    public void clear() {
        // apply() updates the in-memory values at once but writes to disk in the background,
        // unlike saveImmediately.
        mPreferences.edit().clear().apply();
    }

    public boolean hasOldUser() {
        // Only these three keys decide the result. Constants.USER_PASSWORD is not checked, though
        // removeOldUser deletes it too.
        return getOldUserName() != null && getOldGeneratedPassword() != null && getOldDeviceId() != null;
    }

    public String getOldUserName() {
        return mOldPreferences.getString(Constants.USER_LOGIN, null);
    }

    public String getOldGeneratedPassword() {
        return mOldPreferences.getString(Constants.DEMO_USER_GENERATED_PASSWORD, null);
    }

    public String getOldDeviceId() {
        return mOldPreferences.getString(Constants.DEMO_USER_DEVICE_ID, null);
    }

    public void removeOldUser() {
        // Deletes exactly these four old keys and nothing else in the default preferences, writing
        // asynchronously through apply().
        mOldPreferences.edit()
                .remove(Constants.USER_LOGIN)
                .remove(Constants.USER_PASSWORD)
                .remove(Constants.DEMO_USER_GENERATED_PASSWORD)
                .remove(Constants.DEMO_USER_DEVICE_ID)
                .apply();
    }
}
