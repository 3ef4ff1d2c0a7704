/*
 * Describes one VOD catalogue item (a movie, series or audio) and makes it passable through an
 * Android Parcel. The item carries an id, texts, ratings, viewing state, images, genres, credits
 * and orders. Most numeric and flag fields are boxed so that null can mean "not set", while
 * genres, creators and orders start non-null. equals and hashCode look only at the id.
 * writeToParcel and the protected Parcel constructor must keep the same field order, and
 * getGenresStr joins the genre names for display.
 */
package cz.garrolix.androidapi.model.vod;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * VOD entry (movie, series or audio)
 */
public class VodEntry implements Parcelable {

    /**
     * The Parcel form stores a constant's ordinal, so the order of these constants is part of that
     * format.
     */
    public static enum Type {

        MOVIE,
        SERIES,
        AUDIO
    }

    private int id;
    private String name;

    private String typeStr;
    private Type type;

    private Integer parentalRating;
    private Boolean accessible;

    private Float watched;
    private Boolean favorite;
    private Integer trailerEvent;

    private Integer year;
    private Float score;

    private String poster;
    private String backdrop;
    private String description;

    /**
     * Starts empty so that getVodGenres and getGenresStr have a list to work with before any
     * genres are set.
     */
    private List<VodGenre> genres = new ArrayList<>();
    private VodCreators creators = new VodCreators();

    private List<VodOrder> orders = new ArrayList<>();

    public VodEntry() {}

    public VodCreators getCreators() {
        return creators;
    }

    public void setCreators(VodCreators creators) {
        this.creators = creators;
    }

    public List<VodOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<VodOrder> orders) {
        this.orders = orders;
    }

    @Override
    public String toString() {
        return "VodEntry{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", typeStr='" + typeStr + '\'' +
            ", type=" + type +
            ", parentalRating=" + parentalRating +
            ", accessible=" + accessible +
            ", watched=" + watched +
            ", favorite=" + favorite +
            ", trailerEvent=" + trailerEvent +
            ", year=" + year +
            ", score=" + score +
            ", poster='" + poster + '\'' +
            ", backdrop='" + backdrop + '\'' +
            ", description='" + description + '\'' +
            ", genres=" + genres +
            ", creators=" + creators +
            ", orders=" + orders +
            '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Integer getParentalRating() {
        return parentalRating;
    }

    public void setParentalRating(Integer parentalRating) {
        this.parentalRating = parentalRating;
    }

    public Boolean getAccessible() {
        return accessible;
    }

    public void setAccessible(Boolean accessible) {
        this.accessible = accessible;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Gives a null-safe view of favorite: null and false both give false, and only true gives
     * true.
     */
    public boolean isFavorite() {
        return favorite != null && favorite;
    }

    public Float getWatched() {
        return watched;
    }

    public void setWatched(Float watched) {
        this.watched = watched;
    }

    public Integer getTrailerEvent() {
        return trailerEvent;
    }

    public void setTrailerEvent(Integer trailerEvent) {
        this.trailerEvent = trailerEvent;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<VodGenre> getVodGenres() {
        return genres;
    }

    /**
     * Joins the genre names with " / " between them; for genres named Drama and Comedy the loop
     * builds "Drama" and then "Drama / Comedy". A null list gives an empty string.
     */
    public String getGenresStr() {
        if (genres == null) {
            return "";
        }

        String s = null;
        for (VodGenre genre : genres) {
            s = (s == null ? "" : (s + " / ")) + genre.getName();
        }

        return s;
    }

    public void setVodGenres(List<VodGenre> genres) {
        this.genres = genres;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VodEntry entry = (VodEntry)o;

        // Entries are equal whenever their ids match, even if the names or other fields differ, so
        // a Set or HashMap holds at most one entry per id.
        if (id != entry.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Using the id itself as the hash keeps hashCode consistent with equals.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.typeStr);
        // Writes a null type as -1 and any other type as its enum ordinal, so SERIES is written as
        // 1.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        // writeValue records a type tag with each value and accepts null, so the boxed fields keep
        // their null state across the Parcel.
        dest.writeValue(this.parentalRating);
        dest.writeValue(this.accessible);
        dest.writeValue(this.watched);
        dest.writeValue(this.favorite);
        dest.writeValue(this.trailerEvent);
        dest.writeValue(this.year);
        dest.writeValue(this.score);
        dest.writeString(this.poster);
        dest.writeString(this.backdrop);
        dest.writeString(this.description);
        // writeTypedList writes the element count and then each element; the constructor rebuilds
        // the list through the element type's CREATOR.
        dest.writeTypedList(this.genres);
        dest.writeParcelable(this.creators, flags);
        dest.writeTypedList(this.orders);
    }

    protected VodEntry(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.typeStr = in.readString();
        int tmpType = in.readInt();
        // Maps -1 back to null and any other number to the constant at that position in
        // Type.values(), so 2 becomes AUDIO.
        this.type = tmpType == -1 ? null : Type.values()[tmpType];
        this.parentalRating = (Integer)in.readValue(Integer.class.getClassLoader());
        this.accessible = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.watched = (Float)in.readValue(Float.class.getClassLoader());
        this.favorite = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.trailerEvent = (Integer)in.readValue(Integer.class.getClassLoader());
        this.year = (Integer)in.readValue(Integer.class.getClassLoader());
        this.score = (Float)in.readValue(Float.class.getClassLoader());
        this.poster = in.readString();
        this.backdrop = in.readString();
        this.description = in.readString();
        // Reads these last three in the order writeTypedList and writeParcelable wrote them,
        // rebuilding the typed lists through VodGenre.CREATOR and VodOrder.CREATOR.
        this.genres = in.createTypedArrayList(VodGenre.CREATOR);
        this.creators = in.readParcelable(VodCreators.class.getClassLoader());
        this.orders = in.createTypedArrayList(VodOrder.CREATOR);
    }

    public static final Creator<VodEntry> CREATOR = new Creator<VodEntry>() {
        @Override
        public VodEntry createFromParcel(Parcel source) {
            return new VodEntry(source);
        }

        @Override
        public VodEntry[] newArray(int size) {
            return new VodEntry[size];
        }
    };
}
