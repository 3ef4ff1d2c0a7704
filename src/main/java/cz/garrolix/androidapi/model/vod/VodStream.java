/*
 * Holds one VOD stream address and whether it is DRM protected, and sends both through a Parcel.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents stream of VOD content
 */
public class VodStream implements Parcelable {

    /**
     * DRM is enabled for stream if true
     */
    private boolean drm;

    /**
     * url of stream
     */
    private String url;

    public boolean isDrm() {
        return drm;
    }

    public void setDrm(boolean drm) {
        this.drm = drm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "VodStream{" +
                "drm=" + drm +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false, ahead of the url, and the
        // constructor below reads them in that order.
        dest.writeByte(this.drm ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
    }

    public VodStream() {
    }

    protected VodStream(Parcel in) {
        // Any nonzero byte reads back as true, so a 1 written above restores drm as true and a 0
        // restores false.
        this.drm = in.readByte() != 0;
        this.url = in.readString();
    }

    public static final Parcelable.Creator<VodStream> CREATOR = new Parcelable.Creator<VodStream>() {
        @Override
        public VodStream createFromParcel(Parcel source) {
            return new VodStream(source);
        }

        @Override
        public VodStream[] newArray(int size) {
            return new VodStream[size];
        }
    };
}
