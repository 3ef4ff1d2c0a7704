/*
 * Wraps one immutable boolean that tells whether recording is enabled, and moves it between
 * components through Android's Parcel. writeToParcel writes a single byte. The protected Parcel
 * constructor, reached through CREATOR, reads that byte back, so the two must stay in step.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable on/off flag for the PVR (recording) service, parcelled as a single byte.
 */
public class Records implements Parcelable {

    private final boolean enabled;

    public Records(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "Records{enabled=" + enabled + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected Records(final Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.enabled = in.readByte() != 0;
    }

    public static final Creator<Records> CREATOR = new Creator<Records>() {
        @Override
        public Records createFromParcel(final Parcel source) {
            return new Records(source);
        }

        @Override
        public Records[] newArray(final int size) {
            return new Records[size];
        }
    };
}
