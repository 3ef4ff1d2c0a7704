/*
 * Parcelable holder for a single immutable enabled flag, kept by Services as its radio entry.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Radio implements Parcelable
{
	private final boolean enabled;

	public Radio(final boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public String toString()
	{
		return "Radio{" +
				"enabled=" + enabled +
				'}';
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// The flag travels as one byte, 1 for true and 0 for false. The Parcel constructor reads
		// any non-zero byte as true, so the two sides must stay in step.
		dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
	}

	protected Radio(final Parcel in)
	{
		this.enabled = in.readByte() != 0;
	}

	public static final Creator<Radio> CREATOR = new Creator<Radio>()
	{
		@Override
		public Radio createFromParcel(final Parcel source)
		{
			return new Radio(source);
		}

		@Override
		public Radio[] newArray(final int size)
		{
			return new Radio[size];
		}
	};
}
