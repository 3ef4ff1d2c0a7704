/*
 * Parcelable holder for one immutable URL string, kept by Services as its VAST provider entry.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VastProvider implements Parcelable
{
	private final String url;

	public VastProvider(final String url)
	{
		this.url = url;
	}

	public String getUrl()
	{
		return url;
	}

	@Override
	public String toString()
	{
		return "VastProvider{" +
				"url='" + url + '\'' +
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
		// The URL is the only field, so writing and reading are a single string each. A null URL
		// is written as null and comes back as null from readString.
		dest.writeString(this.url);
	}

	protected VastProvider(final Parcel in)
	{
		this.url = in.readString();
	}

	public static final Creator<VastProvider> CREATOR = new Creator<VastProvider>()
	{
		@Override
		public VastProvider createFromParcel(final Parcel source)
		{
			return new VastProvider(source);
		}

		@Override
		public VastProvider[] newArray(final int size)
		{
			return new VastProvider[size];
		}
	};
}
