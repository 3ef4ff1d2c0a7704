/*
 * Groups the people credited on a VOD item into four lists (actors, directors, screenwriters and
 * music) and lets the group travel through an Android Parcel. A new instance starts with four
 * empty lists. The setters can replace any of them with another list or with null, so toString,
 * equals and hashCode all guard against null. On the wire each list is preceded by a presence
 * byte, and the Parcel constructor reads the four entries in the same order and always ends up
 * with non-null lists.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VodCreators implements Parcelable {

    private List<VodCreator> actor;
    private List<VodCreator> director;
    private List<VodCreator> screenwriter;
    private List<VodCreator> music;

    public VodCreators() {
        this.actor = new ArrayList<>();
        this.director = new ArrayList<>();
        this.screenwriter = new ArrayList<>();
        this.music = new ArrayList<>();
    }

    public List<VodCreator> getActor() {
        return actor;
    }

    public void setActor(List<VodCreator> actor) {
        this.actor = actor;
    }

    public List<VodCreator> getDirector() {
        return director;
    }

    public void setDirector(List<VodCreator> director) {
        this.director = director;
    }

    public List<VodCreator> getScreenwriter() {
        return screenwriter;
    }

    public void setScreenwriter(List<VodCreator> screenwriter) {
        this.screenwriter = screenwriter;
    }

    public List<VodCreator> getMusic() {
        return music;
    }

    public void setMusic(List<VodCreator> music) {
        this.music = music;
    }

    @Override
    public String toString() {
        // Prints only the size of each list and counts a null list as 0; an instance with three
        // actors and nothing else prints "creators (actors: 3, directors: 0, screenwriters: 0,
        // music: 0)".
        return "creators (" +
            "actors: " + (actor != null ? actor.size() : 0) +
            ", directors: " + (director != null ? director.size() : 0) +
            ", screenwriters: " + (screenwriter != null ? screenwriter.size() : 0) +
            ", music: " + (music != null ? music.size() : 0) +
            ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VodCreators that = (VodCreators)o;

        // Two lists match when both are null or when List.equals finds the same elements in the
        // same order; the first mismatch ends the comparison.
        if (actor != null ? !actor.equals(that.actor) : that.actor != null) return false;
        if (director != null ? !director.equals(that.director) : that.director != null)
            return false;
        if (screenwriter != null ? !screenwriter.equals(that.screenwriter) :
            that.screenwriter != null) return false;
        return music != null ? music.equals(that.music) : that.music == null;
    }

    @Override
    public int hashCode() {
        // Combines the four list hashes with the usual 31 multiplier and counts null as 0; with
        // four empty lists, each hashing to 1, the result runs 1, 32, 993, 30784.
        int result = actor != null ? actor.hashCode() : 0;
        result = 31 * result + (director != null ? director.hashCode() : 0);
        result = 31 * result + (screenwriter != null ? screenwriter.hashCode() : 0);
        result = 31 * result + (music != null ? music.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null list and a 1 byte comes before a written list, so the reader knows
        // whether a list body follows.
        if (actor == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(actor);
        }
        if (director == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(director);
        }
        if (screenwriter == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(screenwriter);
        }
        if (music == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(music);
        }
    }

    /**
     * Each list is created empty before its presence byte is read, so a list written as null comes
     * back as an empty list; the four reads must stay in writeToParcel's order.
     */
    VodCreators(Parcel in) {
        this.actor = new ArrayList<>();
        if (in.readByte() == 1) in.readList(this.actor, VodCreator.class.getClassLoader());
        this.director = new ArrayList<>();
        if (in.readByte() == 1) in.readList(this.director, VodCreator.class.getClassLoader());
        this.screenwriter = new ArrayList<>();
        if (in.readByte() == 1) in.readList(this.screenwriter, VodCreator.class.getClassLoader());
        this.music = new ArrayList<>();
        if (in.readByte() == 1) in.readList(this.music, VodCreator.class.getClassLoader());
    }

    public static final Creator<VodCreators> CREATOR = new Creator<VodCreators>() {
        @Override
        public VodCreators createFromParcel(Parcel source) {
            return new VodCreators(source);
        }

        @Override
        public VodCreators[] newArray(int size) {
            return new VodCreators[size];
        }
    };
}
