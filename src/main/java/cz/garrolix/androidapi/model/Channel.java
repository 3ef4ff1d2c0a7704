/*
 * Parcelable description of a TV or radio channel whose fields are public and also reachable
 * through getters and setters. Equality and hashing look only at id, so two channels with the same
 * id match even if every other field differs. writeToParcel and the Parcel constructor must list
 * the fields in the same order. Enums travel as ordinals, with -1 for null, and isLockable is
 * derived from the group value.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Channel implements Parcelable {

    public String id;
    public String stream;
    public String title;
    public ChannelType type;
    public StreamType streamType;
    public String logoUrl;
    public String whiteLogoUrl;
    public Locked locked;
    public String lockedMessage;
    public int timeshiftBeforeEvent;
    public int timeshiftAfterEvent;
    private boolean mIsEncrypted;
    public String availability;
    /**
     * Starts as an empty list so the no-arg and availability constructors never leave it null; the
     * languages constructor stores whatever list it is given.
     */
    public List<Locale> languages = new ArrayList<>();
    @Nullable
    private String group;

    private static final String EROTIC = "erotic";

    /**
     * Leaves languages empty and whiteLogoUrl and group null; the second constructor instead takes
     * languages and leaves availability null.
     */
    public Channel(String id, String stream, String title, ChannelType type, StreamType streamType, String logoUrl,
                   Locked locked, String lockedMessage, int timeshiftBeforeEvent, int timeshiftAfterEvent,
                   boolean isEncrypted, String availability){
        this.id = id;
        this.stream = stream;
        this.title = title;
        this.type = type;
        this.streamType = streamType;
        this.logoUrl = logoUrl;
        this.locked = locked;
        this.lockedMessage = lockedMessage;
        this.timeshiftBeforeEvent = timeshiftBeforeEvent;
        this.timeshiftAfterEvent = timeshiftAfterEvent;
        this.mIsEncrypted = isEncrypted;
        this.availability = availability;
    }

    public Channel(String id, String stream, String title, ChannelType type, StreamType streamType, String logoUrl,
                   Locked locked, String lockedMessage, int timeshiftBeforeEvent, int timeshiftAfterEvent,
                   boolean isEncrypted, List<Locale> languages) {
        this.id = id;
        this.stream = stream;
        this.title = title;
        this.type = type;
        this.streamType = streamType;
        this.logoUrl = logoUrl;
        this.locked = locked;
        this.lockedMessage = lockedMessage;
        this.timeshiftBeforeEvent = timeshiftBeforeEvent;
        this.timeshiftAfterEvent = timeshiftAfterEvent;
        this.mIsEncrypted = isEncrypted;
        this.languages = languages;
    }

    public Channel() {/*Empty constructor*/}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ChannelType getType() {
        return type;
    }

    public void setType(ChannelType type) {
        this.type = type;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getWhiteLogoUrl() {
        return whiteLogoUrl;
    }

    public void setWhiteLogoUrl(String whiteLogoUrl) {
        this.whiteLogoUrl = whiteLogoUrl;
    }

    public Locked getLocked() {
        return locked;
    }

    public void setLocked(Locked locked) {
        this.locked = locked;
    }

    public String getLockedMessage() {
        return lockedMessage;
    }

    public void setLockedMessage(String lockedMessage) {
        this.lockedMessage = lockedMessage;
    }

    public int getTimeshiftBeforeEvent() {
        return timeshiftBeforeEvent;
    }

    public void setTimeshiftBeforeEvent(int timeshiftBeforeEvent) {
        this.timeshiftBeforeEvent = timeshiftBeforeEvent;
    }

    public int getTimeshiftAfterEvent() {
        return timeshiftAfterEvent;
    }

    public void setTimeshiftAfterEvent(int timeshiftAfterEvent) {
        this.timeshiftAfterEvent = timeshiftAfterEvent;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    public void setEncrypted(boolean encrypted) {
        mIsEncrypted = encrypted;
    }

    public List<Locale> getLanguages() {
        return languages;
    }

    public void setLanguages(List<Locale> languages) {
        this.languages = languages;
    }

    @Nullable
    public String getGroup() {
        return group;
    }

    public void setGroup(@Nullable String group) {
        this.group = group;
    }

    /**
     * equals is called on the constant, so a null group returns false without throwing; the match
     * is case-sensitive, so "Erotic" is not lockable.
     */
    public boolean isLockable() {
        return EROTIC.equals(group);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        // Two null ids count as equal, so channels built with the no-arg constructor all equal one
        // another until an id is set.
        return id != null ? id.equals(channel.id) : channel.id == null;

    }

    @Override
    public int hashCode() {
        // Matches equals, with a null id hashing to 0; a channel used as a map key must not have
        // its id changed while it is stored.
        return id != null ? id.hashCode() : 0;
    }

    public enum ChannelType {
        TV,
        RADIO
    }

    public enum Locked {
        NONE,
        NO_ACCESS,
        NETWORK_NOT_ALLOWED,
        PIN
    }

    @Override
    public String toString() {
        return "Channel{" +
                "id='" + id + '\'' +
                ", stream='" + stream + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", streamType=" + streamType +
                ", logoUrl='" + logoUrl + '\'' +
                ", locked=" + locked +
                ", lockedMessage='" + lockedMessage + '\'' +
                ", timeshiftBeforeEvent=" + timeshiftBeforeEvent +
                ", timeshiftAfterEvent=" + timeshiftAfterEvent +
                ", mIsEncrypted=" + mIsEncrypted +
                ", languages=" + languages +
                ", availability='" + availability + '\'' +
                ", group='" + group + '\'' +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.stream);
        dest.writeString(this.title);
        // Enums are written by ordinal, with -1 meaning null. For example, RADIO writes 1 and
        // reads back as ChannelType.values()[1], so the constant order must stay the same between
        // writing and reading.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.streamType == null ? -1 : this.streamType.ordinal());
        dest.writeString(this.logoUrl);
        dest.writeInt(this.locked != null ? this.locked.ordinal() : -1);
        dest.writeString(this.lockedMessage);
        dest.writeInt(this.timeshiftBeforeEvent);
        dest.writeInt(this.timeshiftAfterEvent);
        // The boolean travels as a byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.mIsEncrypted ? (byte) 1 : (byte) 0);
        // A null list writes a -1 length, and readList then adds nothing, so a null languages
        // field comes back as an empty list.
        dest.writeList(this.languages);
        dest.writeString(this.availability);
        dest.writeString(this.group);
        // whiteLogoUrl is written last, after group, and the constructor reads it last as well.
        dest.writeString(this.whiteLogoUrl);
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping any two reads would put, say, the
     * group string into availability.
     */
    protected Channel(Parcel in) {
        this.id = in.readString();
        this.stream = in.readString();
        this.title = in.readString();
        int tmpType = in.readInt();
        // An ordinal outside the enum's range would throw ArrayIndexOutOfBoundsException here.
        this.type = tmpType == -1 ? null : ChannelType.values()[tmpType];
        int tmpStreamType = in.readInt();
        this.streamType = tmpStreamType == -1 ? null : StreamType.values()[tmpStreamType];
        this.logoUrl = in.readString();
        int tmpLocked = in.readInt();
        this.locked = tmpLocked == -1 ? null : Locked.values()[tmpLocked];
        this.lockedMessage = in.readString();
        this.timeshiftBeforeEvent = in.readInt();
        this.timeshiftAfterEvent = in.readInt();
        this.mIsEncrypted = in.readByte() != 0;
        this.languages = new ArrayList<>();
        // The Locale class loader is used to resolve the class of each list element as it is read.
        in.readList(this.languages, Locale.class.getClassLoader());
        this.availability = in.readString();
        this.group = in.readString();
        this.whiteLogoUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Channel objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
