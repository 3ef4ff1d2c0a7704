/*
 * Holds an immutable id and name for a credited person and parcels them as an int followed by a
 * string. CREATOR passes the reads straight into the public constructor, so writeToParcel and
 * createFromParcel must keep the same sequence.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person credited on a VOD entry (director, actor, ...).
 */
public class VodCreator implements Parcelable {

    private final int id;
    private final String name;

    public VodCreator(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<VodCreator> CREATOR = new Creator<VodCreator>() {
        @Override
        public VodCreator createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the write order.
            return new VodCreator(source.readInt(), source.readString());
        }

        @Override
        public VodCreator[] newArray(int size) {
            return new VodCreator[size];
        }
    };
}
