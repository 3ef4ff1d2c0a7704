/*
 * Shared string constants: the account user-data key under which the device id is kept, a device
 * type value, and the SharedPreferences keys for login, password, demo user data, logging, first
 * start, share dialog and shutdown channel settings.
 */
package cz.garrolix.android.core.constants;

public class Constants {

    // USED FOR AUTHENTICATOR === START ===
    public static final String ARG_DEVICE_ID = "cz.garrolix.account.ARG_DEVICE_ID";

    // USED FOR AUTHENTICATOR === END ===

    public static final String DEVICE_TYPE = "androidportable";

    // USED FOR STORING DATA IN PREFERENCES === START ===
    public static final String USER_LOGIN = "Login";
    /**
     * Preference keys; changing a value orphans whatever was already stored under the old key.
     */
    public static final String USER_PASSWORD = "Password";
    public static final String DEMO_USER_DEVICE_ID = "DEMO_USER_DEVICE_ID";
    public static final String DEMO_USER_GENERATED_PASSWORD = "DEMO_USER_GENERATED_PASSWORD";

    public static final String CONTINUE_LOGGING = "CONTINUE_LOGGING";

    public static final String FIRST_START = "FIRST_START";
    public static final String SHARE_DIALOG_TS = "SHARE_DIALOG_TS";
    public static final String SHARE_DIALOG_CHANNEL = "SHARE_DIALOG_CHANNEL";
    public static final String SHARE_ID = "SHARE_ID";
    public static final String SHARE_TYPE = "SHARE_TYPE";
    public static final String SHUTDOWN_CHANNEL_ID = "SHUTDOWN_CHANNEL_ID";
    public static final String SHUTDOWN_CHANNEL_TYPE = "SHUTDOWN_CHANNEL_TYPE";
    /**
     * Unlike the keys above, these two names read as values for the shutdown channel type rather
     * than keys.
     */
    public static final String SHUTDOWN_CHANNEL_TYPE_RADIO = "TYPE_RADIO";
    public static final String SHUTDOWN_CHANNEL_TYPE_VIDEO = "TYPE_VIDEO";
    // USED FOR STORING DATA IN PREFERENCES === END ===

}
