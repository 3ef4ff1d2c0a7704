/*
 * Mutable, Parcelable DRM description with four string fields: content type, DRM system, a client
 * key hash and a registration URL. It is built empty and filled by setters, and the parcel methods
 * write and read the four strings in the same fixed order.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Drm description received from the server.
 */
public class Drm implements Parcelable {

    private String type;
    private String system;
    private String clientKeyHash;
    private String registerUrl;


    /**
     * Leaves all four fields null until the setters are called.
     */
    public Drm() {/*Empty constructor*/}


    /**
     * Gets content type as a mime type in manifest (usually similar to "application/xml+dash",
     * but can be different).
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the stored registration URL as given; no parsing or checking of it is done here.
     */
    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * DRM system used to encrypt the content (e.g. widevine or playready).
     */
    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    /**
     * Hash used when requesting license.
     */
    public String getClientKeyHash() {
        return clientKeyHash;
    }

    public void setClientKeyHash(String clientKeyHash) {
        this.clientKeyHash = clientKeyHash;
    }

    @Override
    public String toString() {
        return "Drm{" +
                "type='" + type + '\'' +
                ", system='" + system + '\'' +
                ", clientKeyHash='" + clientKeyHash + '\'' +
                ", registerUrl='" + registerUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is type, system, clientKeyHash, registerUrl, and the Parcel constructor must
        // read in this same order.
        dest.writeString(this.type);
        dest.writeString(this.system);
        dest.writeString(this.clientKeyHash);
        dest.writeString(this.registerUrl);
    }

    protected Drm(Parcel in) {
        this.type = in.readString();
        this.system = in.readString();
        this.clientKeyHash = in.readString();
        this.registerUrl = in.readString();
    }

    /**
     * Android looks up this CREATOR to rebuild Drm objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Drm> CREATOR = new Parcelable.Creator<Drm>() {
        @Override
        public Drm createFromParcel(Parcel source) {
            return new Drm(source);
        }

        @Override
        public Drm[] newArray(int size) {
            return new Drm[size];
        }
    };
}
