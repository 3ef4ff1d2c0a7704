/*
 * Parcelable holder for a single immutable enabled flag, read by Services.isTvEnabled.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Tv implements Parcelable {

    private final boolean enabled;

    public Tv(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "Tv{" +
                "enabled=" + enabled +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Written as a single byte, 1 or 0. The Parcel constructor must read exactly one byte
        // back, treating any non-zero value as true. Otherwise later fields in an enclosing parcel
        // such as Services would be read from the wrong position.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected Tv(final Parcel in) {
        this.enabled = in.readByte() != 0;
    }

    public static final Creator<Tv> CREATOR = new Creator<Tv>() {
        @Override
        public Tv createFromParcel(final Parcel source) {
            return new Tv(source);
        }

        @Override
        public Tv[] newArray(final int size) {
            return new Tv[size];
        }
    };
}
