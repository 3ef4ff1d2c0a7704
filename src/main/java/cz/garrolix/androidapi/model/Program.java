/*
 * Holds one programme event and passes it between components as a Parcelable. Ordering and
 * identity use different fields: compareTo looks only at startTime, while equals and hashCode use
 * eventId, channelId and startTime. So two events on different channels at the same time compare
 * as 0 without being equal. Parcel writing and reading follow the same field order, and
 * availability travels as its ordinal, or -1 for null.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.joda.time.DateTime;

/**
 * One EPG event. Ordered by start time (TreeSet in ProgramGuide); equal when event id, channel
 * and start time match (map key in Pvr and TimeShiftContainer).
 */
public class Program implements Parcelable, Comparable<Program> {

    /**
     * Ordinals are written to parcels, so reordering the constants changes what a written parcel
     * reads back as.
     */
    public enum Availability {
        NONE,
        TS,
        PVR,
        PVR_ALLOWED
    }

    public String eventId;
    public String channelId;
    public String title;
    public DateTime startTime;
    public DateTime endTime;
    /**
     * Boxed, so it may be null; writeValue and readValue carry the null across a parcel.
     */
    public Integer duration;
    /**
     * Defaults to NONE for the empty constructor, but the full constructor or a parcel can still
     * set it to null.
     */
    public Availability availability = Availability.NONE;
    public String description;
    public String rule;

    public Program() {
    }

    public Program(String eventId, String channelId, String title, DateTime startTime, DateTime endTime, Integer duration, Availability availability, String description, String rule) {
        this.eventId = eventId;
        this.channelId = channelId;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.availability = availability;
        this.description = description;
        this.rule = rule;
    }

    public String getEventId() {
        return eventId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTitle() {
        return title;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public Availability getAvailability() {
        return availability;
    }

    @Override
    public int compareTo(Program other) {
        // Orders by start time alone; a null startTime on this object throws NullPointerException.
        return startTime.compareTo(other.startTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, an instance of a subclass never equals a plain Program.
        if (o == null || getClass() != o.getClass()) return false;
        Program that = (Program) o;
        // Objects.equals treats two null fields as equal.
        return Objects.equals(eventId, that.eventId) && Objects.equals(channelId, that.channelId)
                && Objects.equals(startTime, that.startTime);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal programs hash alike, as the HashMap keys
        // require.
        return Objects.hash(eventId, channelId, startTime);
    }

    @Override
    public String toString() {
        return "Program{" + eventId + ", " + channelId + ", '" + title + "', " + startTime + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(channelId);
        dest.writeString(title);
        // DateTime is written as Serializable, which keeps its chronology and zone.
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        // writeValue tags the type, so a null duration reads back as null.
        dest.writeValue(duration);
        // -1 stands for a null availability; the parcel constructor maps it back.
        dest.writeInt(availability == null ? -1 : availability.ordinal());
        dest.writeString(description);
        dest.writeString(rule);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field is misread.
     */
    protected Program(Parcel in) {
        eventId = in.readString();
        channelId = in.readString();
        title = in.readString();
        startTime = (DateTime) in.readSerializable();
        endTime = (DateTime) in.readSerializable();
        // readValue needs a class loader, and Integer's loader is enough for the boxed value.
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpAvailability = in.readInt();
        // For example, 2 maps back to PVR through values(), and -1 maps to null.
        availability = tmpAvailability == -1 ? null : Availability.values()[tmpAvailability];
        description = in.readString();
        rule = in.readString();
    }

    /**
     * The static CREATOR field is what the Parcel framework looks up to rebuild Program instances
     * and arrays.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
