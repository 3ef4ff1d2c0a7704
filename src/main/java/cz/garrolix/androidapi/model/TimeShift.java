/*
 * Describes one time-shift playback: stream and time-data URLs, start and end instants, a
 * duration, the related program, the stream type and a DRM flag. Values are filled in through the
 * setters. The object is parcelled field by field, and the Parcel constructor reads the fields
 * back in exactly the order writeToParcel writes them.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class TimeShift implements Parcelable
{
	private String url;
	private String timedataUrl;
	private DateTime startTime;
	private DateTime endTime;
	private int duration;
	private Program eventEpg;
	private StreamType streamType;
	/**
	 * Stays false until setDrm is called.
	 */
	private boolean drm = false;

	public TimeShift()
	{
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(final String url)
	{
		this.url = url;
	}

	public String getTimedataUrl() {
		return timedataUrl;
	}

	public void setTimedataUrl(final String timedataUrl) {
		this.timedataUrl = timedataUrl;
	}

	public DateTime getStartTime()
	{
		return startTime;
	}

	public void setStartTime(final DateTime startTime)
	{
		this.startTime = startTime;
	}

	public DateTime getEndTime()
	{
		return endTime;
	}

	public void setEndTime(final DateTime endTime)
	{
		this.endTime = endTime;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setDuration(final int duration)
	{
		this.duration = duration;
	}

	public Program getEventEpg()
	{
		return eventEpg;
	}

	public void setEventEpg(final Program eventEpg)
	{
		this.eventEpg = eventEpg;
	}

	public StreamType getStreamType() {
		return streamType;
	}

	public void setStreamType(StreamType streamType) {
		this.streamType = streamType;
	}

	public boolean isDrm()
	{
		return drm;
	}

	public void setDrm(final boolean drm)
	{
		this.drm = drm;
	}

	@Override
	public String toString() {
		return "TimeShift{" +
				"url='" + url + '\'' +
				", timedataUrl='" + timedataUrl + '\'' +
				", startTime=" + startTime +
				", endTime=" + endTime +
				", duration=" + duration +
				", eventEpg=" + eventEpg +
				", streamType=" + streamType +
				", drm=" + drm +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.url);
		dest.writeString(this.timedataUrl);
		// Joda DateTime is not Parcelable, so the two instants go through Java serialization and
		// are cast back on read.
		dest.writeSerializable(this.startTime);
		dest.writeSerializable(this.endTime);
		dest.writeInt(this.duration);
		dest.writeParcelable(this.eventEpg, flags);
		// The stream type is stored as its ordinal, with -1 for null, so the encoding depends on
		// the declaration order in StreamType. For example, PROGRESSIVE is written as 1 and
		// restored as values()[1]. Reordering the constants would change which type a stored value
		// restores to.
		dest.writeInt(this.streamType == null ? -1 : this.streamType.ordinal());
		dest.writeByte(this.drm ? (byte) 1 : (byte) 0);
	}

	protected TimeShift(Parcel in) {
		this.url = in.readString();
		this.timedataUrl = in.readString();
		this.startTime = (DateTime) in.readSerializable();
		this.endTime = (DateTime) in.readSerializable();
		this.duration = in.readInt();
		this.eventEpg = in.readParcelable(Program.class.getClassLoader());
		int tmpStreamType = in.readInt();
		// -1 maps back to null, and any other value indexes values() directly.
		this.streamType = tmpStreamType == -1 ? null : StreamType.values()[tmpStreamType];
		this.drm = in.readByte() != 0;
	}

	public static final Creator<TimeShift> CREATOR = new Creator<TimeShift>() {
		@Override
		public TimeShift createFromParcel(Parcel source) {
			return new TimeShift(source);
		}

		@Override
		public TimeShift[] newArray(int size) {
			return new TimeShift[size];
		}
	};
}
