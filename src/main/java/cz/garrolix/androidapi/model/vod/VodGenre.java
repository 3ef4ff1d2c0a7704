/*
 * Holds an immutable string id and name for one genre and parcels them as two strings. CREATOR
 * passes the reads directly as constructor arguments. It relies on left-to-right argument
 * evaluation, so the first string read becomes the id.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A genre of a VOD entry.
 */
public class VodGenre implements Parcelable {

    private final String id;
    private final String name;

    public VodGenre(String id, String name) {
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
        // The id must be written first, because createFromParcel takes the first string it reads
        // as the id.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<VodGenre> CREATOR = new Creator<VodGenre>() {
        @Override
        public VodGenre createFromParcel(Parcel source) {
            return new VodGenre(source.readString(), source.readString());
        }

        @Override
        public VodGenre[] newArray(int size) {
            return new VodGenre[size];
        }
    };
}
