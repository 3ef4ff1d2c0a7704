/*
 * Pairs a VodEvent with a VodStream so both can pass together through an Android Parcel; either
 * part may be set through its setter or left null. writeToParcel writes the event and then the
 * stream, and the protected constructor reads them back in that order, each with its own class
 * loader.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

public class VodEventStream implements Parcelable {

    private VodEvent event;
    private VodStream stream;

    public VodEventStream() {
    }

    public VodEvent getEvent() {
        return event;
    }

    public void setEvent(VodEvent event) {
        this.event = event;
    }

    public VodStream getStream() {
        return stream;
    }

    public void setStream(VodStream stream) {
        this.stream = stream;
    }

    @Override
    public String toString() {
        return "VodEventStream{" +
            "event=" + event +
            ", stream=" + stream +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class name so that readParcelable can find that
        // class's CREATOR when reading.
        dest.writeParcelable(this.event, flags);
        dest.writeParcelable(this.stream, flags);
    }

    protected VodEventStream(Parcel in) {
        this.event = in.readParcelable(VodEvent.class.getClassLoader());
        this.stream = in.readParcelable(VodStream.class.getClassLoader());
    }

    public static final Parcelable.Creator<VodEventStream> CREATOR = new Parcelable.Creator<VodEventStream>() {
        @Override
        public VodEventStream createFromParcel(Parcel source) {
            return new VodEventStream(source);
        }

        @Override
        public VodEventStream[] newArray(int size) {
            return new VodEventStream[size];
        }
    };
}
