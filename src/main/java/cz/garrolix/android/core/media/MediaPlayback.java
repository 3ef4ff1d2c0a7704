/*
 * Describes one thing to play (a live channel, a time-shifted stream or a VOD item) and works out
 * its stream URL, stream format, duration and positions in milliseconds. Instances come from
 * Builder, which fills the private constructor, and they can move between Android components as a
 * Parcelable. Most getters branch first on Type and then on which optional part is present: time
 * shift, program or VOD stream. For live types, reading duration or position first swaps an ended
 * program for the program guide's current one. Those calls therefore change the program this
 * object holds, and they depend on the shared clock and the program guide singletons.
 */
package cz.garrolix.android.core.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.android.core.containers.ChromecastStreamContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.StringUtil;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.vod.VodEventStream;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Class representing all playback types.
 */
public class MediaPlayback implements Parcelable {

    /**
     * No method here reads this except isTrailer and toString; it is only carried through the
     * builder and the parcel.
     */
    private boolean mTrailer = false;

    @NonNull
    private Type mType;
    /**
     * Every type needs this: live URLs and the stream format fallback both read it.
     */
    @NonNull private final Channel mChannel;
    @Nullable private Program mProgram;
    @Nullable private TimeShift mTimeShift;
    /**
     * VOD playbacks need this, because both the URL and the duration for that type read its stream
     * and event.
     */
    @Nullable private VodEventStream mVodEventStream;
    @Nullable private VodInfo mVodInfo;
    /**
     * Only getPlaybackUrl reads this, and only for a non-HLS time shift, where it becomes the
     * position query value.
     */
    private int mStartPosition;

    @NonNull
    public Type getType() {
        return mType;
    }

    @NonNull
    public Channel getChannel() {
        return mChannel;
    }

    @Nullable
    public Program getProgram() {
        return mProgram;
    }

    @Nullable
    public TimeShift getTimeShift() {
        return mTimeShift;
    }

    /**
     * Changing this after construction only affects later getPlaybackUrl results for time shift
     * playbacks.
     */
    public void setStartPosition(int timeMillis) {
        mStartPosition = timeMillis;
    }

    public int getStartPosition() {
        return mStartPosition;
    }

    @Nullable
    public VodEventStream getVodEventStream() {
        return mVodEventStream;
    }

    @Nullable
    public VodInfo getVodInfo() {
        return mVodInfo;
    }

    public boolean isTrailer() {
        return mTrailer;
    }

    /**
     * On any device but a Chromecast, or when the channel has no id, this is the channel's own
     * stream. On a Chromecast the container's per-channel stream is used instead, unless it is
     * empty or blank, in which case it falls back to the channel stream.
     */
    private String getLiveStreamUrl(DeviceType deviceType) {
        String defaultUrl = mChannel.stream;
        if (deviceType != DeviceType.CHROMECAST) {
            return defaultUrl;
        }
        String channelId = mChannel.id;
        if (channelId == null) {
            return defaultUrl;
        }

        String chromecastStream = ChromecastStreamContainer.INSTANCE.getChromecastStream(channelId);
        if (StringUtil.isEmptyOrBlank(chromecastStream)) {
            return defaultUrl;
        } else {
            return chromecastStream;
        }
    }

    /**
     * Gets the playback URL for the given device type.
     * @return {@code null} or the URL of the stream to play.
     */
    @Nullable
    public String getPlaybackUrl(DeviceType deviceType) {

        // HLS time shift streams start at position 0, otherwise use the start position
        int startPos = mTimeShift != null && mTimeShift.getStreamType() == StreamType.HLS
                ? 0 : mStartPosition;

        // The branch order matters. VOD and live types are chosen by type alone, and any other
        // type that has a time shift gets the time shift URL. For example, start position 30000 on
        // a non-HLS time shift gives its URL plus "&position=30000", while an HLS one always gets
        // position=0. TS or PVR without a time shift returns null.
        if (mType == Type.VOD) {
            return mVodEventStream.getStream().getUrl();
        } else if (mType == Type.LIVE_VIDEO || mType == Type.LIVE_RADIO) {
            return getLiveStreamUrl(deviceType);
        } else if (mTimeShift != null) {
            return mTimeShift.getUrl() + "&position=" + startPos;
        }

        return null;
    }

    /**
     * Returns unified duration in milliseconds. Will return {@code -1} if the duration is unknown.
     *
     * @return duration of current program.
     */
    public int getDuration() {

        // The VOD event duration is multiplied by 1000, so 3600 gives 3,600,000. A null, zero or
        // negative value gives -1.
        if (mType == Type.VOD) {
            Integer duration = mVodEventStream.getEvent().getDuration();
            return duration != null && duration > 0
					? duration * 1000
					: -1;
        } else if (mType == Type.LIVE_VIDEO || mType == Type.LIVE_RADIO) {
            // The program is refreshed first so that an ended one is not measured. Its duration is
            // scaled by 60 * 1000, so 90 gives 5,400,000.
            assureFreshProgram();
            return mProgram != null
                    ? mProgram.duration * 60 * 1000
                    : -1;
        } else if (mTimeShift != null) {
            // The time shift duration is scaled by 1000 only, unlike the program branches. A
            // program alone is the last fallback before -1.
            return mTimeShift.getDuration() * 1000;
        } else if (mProgram != null) {
            return mProgram.duration * 60 * 1000;
        }

        return -1;
    }

    /**
     * Replaces the program only when its end time is strictly before now; a missing program or end
     * time is left alone. The replacement comes from the shared program guide, so positions
     * computed afterwards use the new program's start time.
     */
    private void assureFreshProgram() {
        // Replace an already ended program with the current one on the channel
        if (mProgram != null && mProgram.endTime != null && mProgram.endTime.isBefore(TimeUtil.INSTANCE.getNow())) {
            mProgram = ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(mChannel);
        }
    }

    /**
     * For live types the raw player position is ignored and the time since the program's start is
     * returned instead. For example, a program that began 25 minutes ago gives 1,500,000. Math.abs
     * turns a start in the future into a positive value. Other types return rawPosition unchanged.
     */
    public int getCurrentPosition(int rawPosition) {
        if (mType == Type.LIVE_VIDEO || mType == Type.LIVE_RADIO) {
            assureFreshProgram();
            return mProgram != null && mProgram.startTime != null
                    ? (int) Math.abs(TimeUtil.INSTANCE.getNow().getMillis() - mProgram.startTime.getMillis())
                    : -1;
        }

        return rawPosition;
    }

    /**
     * Returns an upper mark for the position. For VOD this is the full length; a zero duration
     * gives 0 here, unlike in getDuration. Live types get the elapsed time since the program's
     * start. A time shift gets the time since its start while it is still on air, or its whole
     * duration after it ends.
     */
    public int getSecondaryPosition() {
        if (mType == Type.VOD) {
            Integer duration = mVodEventStream.getEvent().getDuration();
            return duration != null
                    ? duration * 1000
                    : -1;
        } else if (mType == Type.LIVE_VIDEO || mType == Type.LIVE_RADIO) {
            assureFreshProgram();
            return mProgram != null && mProgram.startTime != null
                    ? (int) Math.abs(TimeUtil.INSTANCE.getNow().getMillis() - mProgram.startTime.getMillis())
                    : -1;
        } else if (mTimeShift != null) {
            DateTime now = TimeUtil.INSTANCE.getNow();
            // isAfter is strict, so an end time equal to now counts as ended.
            if (mTimeShift.getEndTime().isAfter(now)) {
                // Program still broadcasting
                return (int) Math.abs(now.getMillis() - mTimeShift.getStartTime().getMillis());
            } else {
                // Program ended
                return mTimeShift.getDuration() * 1000;
            }
        }

        return -1;
    }

    @NonNull
    public String getChannelId() {
        return mChannel != null
                ? mChannel.getId()
                : null;
    }

    /**
     * VOD playbacks are identified by the VodInfo id as a decimal string, and all others by the
     * program's event id. A missing VodInfo or program gives null.
     */
    @Nullable
    public String getProgramId() {
        return getType() == Type.VOD
                ? getVodInfo() != null
					? Integer.toString(getVodInfo().getId())
					: null
                : getProgram() != null
					? getProgram().getEventId()
                    : null;
    }

    @Override
    public String toString() {
        return "MediaPlayback{" +
                "mType=" + mType +
                ", mChannel=" + mChannel +
                ", mProgram=" + mProgram +
                ", mTimeShift=" + mTimeShift +
                ", mVodEventStream=" + mVodEventStream +
                ", mVodInfo=" + mVodInfo +
                ", mStartPosition=" + mStartPosition +
                ", mTrailer=" + mTrailer +
                '}';
    }

    /**
     * Returns stream type.
     * @return StreamType
     */
    public StreamType getFormat() {
        // Live types and the fallback both take the channel's stream type. Only a non-live
        // playback with a time shift uses the time shift's own type, which getPlaybackUrl also
        // checks for HLS.
        StreamType ret;
        if (mType == Type.LIVE_VIDEO || mType == Type.LIVE_RADIO) {
            Timber.d("getFormat live");
            ret = mChannel.getStreamType();
        } else if (mTimeShift != null) {
            Timber.d("getFormat ts");
            ret = mTimeShift.getStreamType();
        } else {
            Timber.d("getFormat fallback");
            ret = mChannel.getStreamType();
        }
        return ret;
    }


    //// PARCELABLE

    protected MediaPlayback(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; changing one side
        // without the other corrupts every later field. A type written as -1 comes back as null.
        int tmpType = in.readInt();
        this.mType = tmpType == -1 ? null : Type.values()[tmpType];
        this.mChannel = in.readParcelable(Channel.class.getClassLoader());
        this.mProgram = in.readParcelable(Program.class.getClassLoader());
        this.mTimeShift = in.readParcelable(TimeShift.class.getClassLoader());
        this.mVodEventStream = in.readParcelable(VodEventStream.class.getClassLoader());
        this.mVodInfo = in.readParcelable(VodInfo.class.getClassLoader());
        this.mStartPosition = in.readInt();
        this.mTrailer = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
        dest.writeParcelable(this.mChannel, flags);
        dest.writeParcelable(this.mProgram, flags);
        dest.writeParcelable(this.mTimeShift, flags);
        dest.writeParcelable(this.mVodEventStream, flags);
        dest.writeParcelable(this.mVodInfo, flags);
        dest.writeInt(this.mStartPosition);
        dest.writeByte(this.mTrailer ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets Android recreate single playbacks and arrays of them from a Parcel, through the
     * protected constructor.
     */
    public static final Creator<MediaPlayback> CREATOR = new Creator<MediaPlayback>() {
        @Override
        public MediaPlayback createFromParcel(Parcel source) {
            return new MediaPlayback(source);
        }

        @Override
        public MediaPlayback[] newArray(int size) {
            return new MediaPlayback[size];
        }
    };

    /**
     * Getters treat LIVE_VIDEO and LIVE_RADIO alike and VOD on its own. TS and PVR are never
     * tested by name, so they fall through to the time shift or program checks. Ordinals are
     * written into parcels, so the order of the constants is part of that format.
     */
    public enum Type {
        LIVE_VIDEO,
        LIVE_RADIO,
        TS,
        PVR,
        VOD
    }

    /**
     * Display data for a VOD item; its id is what getProgramId reports for VOD playbacks. Every
     * field is final.
     */
    public static class VodInfo implements Parcelable {

        private final boolean isSeries;
        private final String poster;
        private final String name;
        private final int id;

        public VodInfo(boolean isSeries, String poster, String name, int id) {
            this.isSeries = isSeries;
            this.poster = poster;
            this.name = name;
            this.id = id;
        }

        public boolean isSeries() {
            return isSeries;
        }

        public String getPoster() {
            return poster;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        //// PARCELABLE

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written as a byte, two strings, then an int, and the Parcel
            // constructor must read them back in that order.
            dest.writeByte(this.isSeries ? (byte) 1 : (byte) 0);
            dest.writeString(this.poster);
            dest.writeString(this.name);
            dest.writeInt(this.id);
        }

        protected VodInfo(Parcel in) {
            this.isSeries = in.readByte() != 0;
            this.poster = in.readString();
            this.name = in.readString();
            this.id = in.readInt();
        }

        public static final Creator<VodInfo> CREATOR = new Creator<VodInfo>() {
            @Override
            public VodInfo createFromParcel(Parcel source) {
                return new VodInfo(source);
            }

            @Override
            public VodInfo[] newArray(int size) {
                return new VodInfo[size];
            }
        };
    }

    /**
     * Only Builder.build calls this, and it stores the values exactly as given, without checks.
     */
    private MediaPlayback(@NonNull Type type, @NonNull Channel channel, @Nullable Program program,
                          @Nullable TimeShift timeShift, @Nullable VodEventStream vodEventStream,
                          @Nullable VodInfo vodInfo, int startPosition, boolean trailer) {
        mType = type;
        mChannel = channel;
        mProgram = program;
        mTimeShift = timeShift;
        mVodEventStream = vodEventStream;
        mVodInfo = vodInfo;
        mStartPosition = startPosition;
        mTrailer = trailer;
    }

    /**
     * Each setter returns the builder for chaining. Fields left unset reach the playback as null,
     * with start position 0 and trailer false.
     */
    public static class Builder {
        private Type mType;
        private Channel mChannel;
        private Program mProgram;
        private TimeShift mTimeShift;
        private VodEventStream mVodEventStream;
        private VodInfo mVodInfo;
        private int mStartPosition = 0;
        private boolean mTrailer = false;

        public Builder() {}

        public Builder type(Type type) {
            mType = type;
            return this;
        }

        public Builder channel(Channel channel) {
            mChannel = channel;
            return this;
        }

        public Builder program(Program program) {
            mProgram = program;
            return this;
        }

        public Builder timeShift(TimeShift timeShift) {
            mTimeShift = timeShift;
            return this;
        }

        public Builder vodEvent(VodEventStream stream) {
            mVodEventStream = stream;
            return this;
        }

        public Builder vodInfo(VodInfo vodInfo) {
            mVodInfo = vodInfo;
            return this;
        }

        public Builder startPosition(int startPosition) {
            mStartPosition = startPosition;
            Timber.d("Seeks startPosition " + startPosition);
            return this;
        }

        public Builder trailer(boolean trailer) {
            mTrailer = trailer;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new MediaPlayback holding the same
         * Channel, Program and other references.
         */
        public MediaPlayback build() {
            return new MediaPlayback(mType, mChannel, mProgram, mTimeShift, mVodEventStream, mVodInfo, mStartPosition, mTrailer);
        }
    }
}
