/*
 * Parcelable holder for one immutable URL string, kept by Services as its web view provider entry.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewProvider implements Parcelable {

	private final String url;

	public WebViewProvider(final String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public String toString() {
		return "WebViewProvider{" +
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
		// Only the URL is written. The Parcel constructor reads it back with readString, which
		// returns null for a URL written as null, so a missing URL survives the round trip.
		dest.writeString(this.url);
	}

	protected WebViewProvider(final Parcel in) {
		this.url = in.readString();
	}

	public static final Creator<WebViewProvider> CREATOR = new Creator<WebViewProvider>() {
		@Override
		public WebViewProvider createFromParcel(final Parcel source) {
			return new WebViewProvider(source);
		}

		@Override
		public WebViewProvider[] newArray(final int size) {
			return new WebViewProvider[size];
		}
	};
}
