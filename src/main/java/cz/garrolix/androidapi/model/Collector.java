/*
 * Mutable, Parcelable holder for a data collector's settings: an enabled flag, HTTP and HTTPS
 * endpoints, an app value, a client id and a secret. Objects start empty from the no-arg
 * constructor and are filled through setters, and the parcel methods copy all six fields in one
 * fixed order.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Collector implements Parcelable {
    private boolean mEnabled;
    private String mHttpEndpoint;
    private String mHttpsEndpoint;
    private String mApp;
    private String mClientId;
    private String mSecret;

    /**
     * All strings start null and the flag false until the setters run.
     */
    public Collector() {
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public String getHttpEndpoint() {
        return mHttpEndpoint;
    }

    public void setHttpEndpoint(String httpEndpoint) {
        this.mHttpEndpoint = httpEndpoint;
    }

    public String getHttpsEndpoint() {
        return mHttpsEndpoint;
    }

    public void setHttpsEndpoint(String httpsEndpoint) {
        this.mHttpsEndpoint = httpsEndpoint;
    }

    public String getApp() {
        return mApp;
    }

    public void setApp(String app) {
        this.mApp = app;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    public String getSecret() {
        return mSecret;
    }

    public void setSecret(String secret) {
        this.mSecret = secret;
    }

    @Override
    public String toString() {
        return "Collector{" +
                "mEnabled=" + mEnabled +
                ", mHttpEndpoint=" + mHttpEndpoint +
                ", mHttpsEndpoint=" + mHttpsEndpoint +
                ", mApp=" + mApp +
                ", mClientId=" + mClientId +
                ", mSecret=" + mSecret +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(mEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.mHttpEndpoint);
        dest.writeString(this.mHttpsEndpoint);
        dest.writeString(this.mApp);
        dest.writeString(this.mClientId);
        dest.writeString(this.mSecret);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would shift
     * values into the wrong fields.
     */
    protected Collector(Parcel in) {
        this.mEnabled = in.readByte() != 0;
        this.mHttpEndpoint = in.readString();
        this.mHttpsEndpoint = in.readString();
        this.mApp = in.readString();
        this.mClientId = in.readString();
        this.mSecret = in.readString();
    }

    /**
     * Used by Android to recreate Collector objects and arrays from a Parcel.
     */
    public static final Creator<Collector> CREATOR = new Creator<Collector>() {
        @Override
        public Collector createFromParcel(Parcel source) {
            return new Collector(source);
        }

        @Override
        public Collector[] newArray(int size) {
            return new Collector[size];
        }
    };
}
