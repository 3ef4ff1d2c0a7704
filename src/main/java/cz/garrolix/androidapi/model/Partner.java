/*
 * Mutable, Parcelable pair of a partner name and logo URL, built empty and filled through setters;
 * the parcel methods write and read name before logoUrl.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Partner implements Parcelable {

    private String name;
    private String logoUrl;

    public Partner() {/*Empty constructor*/}

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String toString() {
        return "Partner{" + "name='" + name + '\'' + ", logoUrl='" + logoUrl + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name comes first, then logoUrl; the Parcel constructor reads them back in that order,
        // and null strings survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.logoUrl);
    }

    protected Partner(Parcel in) {
        this.name = in.readString();
        this.logoUrl = in.readString();
    }

    /**
     * Used by Android to recreate Partner objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Partner> CREATOR = new Parcelable.Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel source) {
            return new Partner(source);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };
}
