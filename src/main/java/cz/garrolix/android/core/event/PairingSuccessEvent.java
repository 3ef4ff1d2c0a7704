package cz.garrolix.android.core.event;

/**
 * Event fired when pairing is successful.
 *
 * Contains user name, password and device id
 */
public class PairingSuccessEvent {

    /**
     * The password is held as plain text; all three values are fixed at construction and never
     * null-checked.
     */
    private final String mUserName;
    private final String mPassword;
    private final String mDeviceId;

    public PairingSuccessEvent(String userName, String password, String deviceId){
        mUserName = userName;
        mPassword = password;
        mDeviceId = deviceId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
