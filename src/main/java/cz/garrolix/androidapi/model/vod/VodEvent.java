/*
 * Holds one playable VOD item as a mutable bean that can pass through an Android Parcel. The item
 * has season and episode labels and numbers, audio, duration, aspect ratio, watch progress and a
 * video or audio type. Unlike VodEntry, equals and hashCode cover all eleven fields, so two events
 * with the same id but different watch progress are not equal. writeToParcel and the protected
 * Parcel constructor must list the fields in the same order. The boxed Integers go through
 * writeValue so that null survives, and the type is sent as its ordinal or -1.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event from VOD.
 */
public class VodEvent implements Parcelable {

    /**
     * Enum with video and audio types
     */
    public static enum Type {

        /**
         * The constants cross the Parcel by ordinal, so VIDEO is 0 and AUDIO is 1, and their order
         * is part of that format.
         */
        VIDEO,
        AUDIO
    }

    private int id;

    private String season;
    private String episode;
    private Integer seasonNumber;
    private Integer episodeNumber;

    private String audio;
    private Integer duration;
    private String aspectRatio;
    private Integer watchedLast;
    private Integer watchedPosition;

    private Type type;

    public VodEvent() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Integer getWatchedLast() {
        return watchedLast;
    }

    public void setWatchedLast(Integer watchedLast) {
        this.watchedLast = watchedLast;
    }

    public Integer getWatchedPosition() {
        return watchedPosition;
    }

    public void setWatchedPosition(Integer watchedPosition) {
        this.watchedPosition = watchedPosition;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public void setEpisodeNumber(Integer episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    @Override
    public String toString() {
        return "VodEvent{" +
            "id=" + id +
            ", season='" + season + '\'' +
            ", episode='" + episode + '\'' +
            ", seasonNumber=" + seasonNumber +
            ", episodeNumber=" + episodeNumber +
            ", audio='" + audio + '\'' +
            ", duration=" + duration +
            ", aspectRatio='" + aspectRatio + '\'' +
            ", watchedLast=" + watchedLast +
            ", watchedPosition=" + watchedPosition +
            ", type=" + type +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        // Checks the same class first, then the id, then each nullable field, and ends with an
        // identity check on the enum type.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VodEvent vodEvent = (VodEvent)o;

        if (id != vodEvent.id) return false;
        // Each nullable comparison treats two nulls as equal and a null against a value as
        // different.
        if (season != null ? !season.equals(vodEvent.season) : vodEvent.season != null)
            return false;
        if (episode != null ? !episode.equals(vodEvent.episode) : vodEvent.episode != null)
            return false;
        if (seasonNumber != null ? !seasonNumber.equals(vodEvent.seasonNumber) :
            vodEvent.seasonNumber != null) return false;
        if (episodeNumber != null ? !episodeNumber.equals(vodEvent.episodeNumber) :
            vodEvent.episodeNumber != null) return false;
        if (audio != null ? !audio.equals(vodEvent.audio) : vodEvent.audio != null) return false;
        if (duration != null ? !duration.equals(vodEvent.duration) : vodEvent.duration != null)
            return false;
        if (aspectRatio != null ? !aspectRatio.equals(vodEvent.aspectRatio) :
            vodEvent.aspectRatio != null) return false;
        if (watchedLast != null ? !watchedLast.equals(vodEvent.watchedLast) :
            vodEvent.watchedLast != null) return false;
        if (watchedPosition != null ? !watchedPosition.equals(vodEvent.watchedPosition) :
            vodEvent.watchedPosition != null) return false;
        return type == vodEvent.type;

    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each field with the 31 multiplier, counting null as 0;
        // for id 1 with every other field null, the result is 1 multiplied by 31 ten times, with
        // int overflow wrapping, which hashCode allows.
        int result = id;
        result = 31 * result + (season != null ? season.hashCode() : 0);
        result = 31 * result + (episode != null ? episode.hashCode() : 0);
        result = 31 * result + (seasonNumber != null ? seasonNumber.hashCode() : 0);
        result = 31 * result + (episodeNumber != null ? episodeNumber.hashCode() : 0);
        result = 31 * result + (audio != null ? audio.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
        result = 31 * result + (aspectRatio != null ? aspectRatio.hashCode() : 0);
        result = 31 * result + (watchedLast != null ? watchedLast.hashCode() : 0);
        result = 31 * result + (watchedPosition != null ? watchedPosition.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order of writes is the wire format; the Parcel constructor reads the same sequence,
        // so a new field must go into both methods at the same position.
        dest.writeInt(this.id);
        dest.writeString(this.season);
        dest.writeString(this.episode);
        // Uses writeValue rather than writeInt because these Integers may be null; writeValue tags
        // each value with its type and can write null.
        dest.writeValue(this.seasonNumber);
        dest.writeValue(this.episodeNumber);
        dest.writeString(this.audio);
        dest.writeValue(this.duration);
        dest.writeString(this.aspectRatio);
        dest.writeValue(this.watchedLast);
        dest.writeValue(this.watchedPosition);
        // Writes a null type as -1 and any other type as its ordinal, so AUDIO is written as 1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    protected VodEvent(Parcel in) {
        this.id = in.readInt();
        this.season = in.readString();
        this.episode = in.readString();
        // readValue returns the object that writeValue stored at the same position, so the cast to
        // Integer matches what was written, and null comes back as null.
        this.seasonNumber = (Integer)in.readValue(Integer.class.getClassLoader());
        this.episodeNumber = (Integer)in.readValue(Integer.class.getClassLoader());
        this.audio = in.readString();
        this.duration = (Integer)in.readValue(Integer.class.getClassLoader());
        this.aspectRatio = in.readString();
        this.watchedLast = (Integer)in.readValue(Integer.class.getClassLoader());
        this.watchedPosition = (Integer)in.readValue(Integer.class.getClassLoader());
        int tmpType = in.readInt();
        // Reverses the type encoding: -1 gives null, and 0 or 1 indexes into Type.values().
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    /**
     * Android looks up this static CREATOR field to rebuild VodEvent objects and arrays from a
     * Parcel.
     */
    public static final Creator<VodEvent> CREATOR = new Creator<VodEvent>() {
        @Override
        public VodEvent createFromParcel(Parcel source) {
            return new VodEvent(source);
        }

        @Override
        public VodEvent[] newArray(int size) {
            return new VodEvent[size];
        }
    };
}
