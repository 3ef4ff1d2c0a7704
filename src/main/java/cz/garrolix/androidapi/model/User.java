/*
 * Holds the signed-in user's account and device strings, filled through setters and passed between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor handle
 * the six strings in the same order, and CREATOR uses that constructor. Reordering or adding a
 * field therefore means changing both sides together.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Account and device of the signed-in user, as sent by get-user-info.
 */
public class User implements Parcelable {

    private String id;
    private String login;
    private String email;
    private String fullName;
    private String deviceId;
    private String deviceLabel;

    /**
     * The empty constructor leaves every field null until the setters run. Null strings go through
     * the parcel and come back as null.
     */
    public User() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLabel(String deviceLabel) {
        this.deviceLabel = deviceLabel;
    }

    @Override
    public String toString() {
        // Prints the values without field names, in the same order as the parcel.
        return "User{" + id + ", " + login + ", " + email + ", " + fullName + ", " + deviceId + ", " + deviceLabel + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(login);
        dest.writeString(email);
        dest.writeString(fullName);
        dest.writeString(deviceId);
        dest.writeString(deviceLabel);
    }

    protected User(Parcel in) {
        id = in.readString();
        login = in.readString();
        email = in.readString();
        fullName = in.readString();
        deviceId = in.readString();
        deviceLabel = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
