/*
 * Parcelable holder for a single immutable enabled flag, checked through Services.isVodEnabled.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Vod implements Parcelable
{
    private final boolean enabled;

    public Vod(final boolean enabled)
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
		return "Vod{" +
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
		// One byte per instance, 1 for enabled and 0 otherwise. The Parcel constructor mirrors
		// this, so changing the encoding on one side alone would break restoring.
		dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
	}

	protected Vod(final Parcel in)
	{
		this.enabled = in.readByte() != 0;
	}

	public static final Creator<Vod> CREATOR = new Creator<Vod>()
	{
		@Override
		public Vod createFromParcel(final Parcel source)
		{
			return new Vod(source);
		}

		@Override
		public Vod[] newArray(final int size)
		{
			return new Vod[size];
		}
	};
}
