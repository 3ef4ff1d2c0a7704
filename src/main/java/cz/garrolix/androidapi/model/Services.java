/*
 * Bundles seven optional service entries into one Parcelable so they can be passed between Android
 * components together. Any entry may be null. The isXDefined checks test presence only, while the
 * isXEnabled checks also require the entry's own flag, so a missing entry counts as disabled.
 * Parceling writes each entry with writeParcelable in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package cz.garrolix.androidapi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Services implements Parcelable {

	private Tv mTv;
	private Radio mRadio;
	private Vod mVod;
	private Records mRecord;
	private WebViewProvider mWebViewProvider;
	private VastProvider mVastProvider;
	private Collector mCollector;

	public Collector getCollector()
	{
		return mCollector;
	}

	public void setCollector(final Collector collector)
	{
		mCollector = collector;
	}

	public Tv getTv()
	{
		return mTv;
	}

	public void setTv(final Tv tv)
	{
		mTv = tv;
	}

	public Radio getRadio()
	{
		return mRadio;
	}

	public void setRadio(final Radio radio)
	{
		mRadio = radio;
	}

	public Vod getVod()
	{
		return mVod;
	}

	public void setVod(final Vod vod)
	{
		mVod = vod;
	}

	public Records getRecord()
	{
		return mRecord;
	}

	public void setRecord(final Records record)
	{
		mRecord = record;
	}

	public WebViewProvider getWebViewProvider() {
		return mWebViewProvider;
	}

	public void setWebViewProvider(final WebViewProvider webViewProvider) {
		this.mWebViewProvider = webViewProvider;
	}

	public VastProvider getVastProvider()
	{
		return mVastProvider;
	}

	public void setVastProvider(final VastProvider vastProvider) {
		this.mVastProvider = vastProvider;
	}

	public boolean isTvDefined()
	{
		return mTv != null;
	}

	public boolean isRecordDefined()
	{
		return mRecord != null;
	}

	public boolean isRadioDefined()
	{
		return mRadio != null;
	}

	/**
	 * Example: after setTv(new Tv(false)), isTvDefined is true but isTvEnabled is false; with no
	 * Tv set, both are false.
	 */
	public boolean isTvEnabled()
	{
		return mTv != null && mTv.isEnabled();
	}

	public boolean isRadioEnabled()
	{
		return mRadio != null && mRadio.isEnabled();
	}

	public boolean isVodEnabled() {
		return mVod != null && mVod.isEnabled();
	}

	public boolean isRecordEnabled()
	{
		return mRecord != null && mRecord.isEnabled();
	}

	@Override
	public String toString() {
		return "Services{" +
				"mTv=" + mTv +
				", mRadio=" + mRadio +
				", mVod=" + mVod +
				", mRecord=" + mRecord +
				", mWebViewProvider=" + mWebViewProvider +
				", mVastProvider=" + mVastProvider +
				", mCollector=" + mCollector +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these seven writes is the wire format. The Parcel constructor must read the
		// same types in the same sequence, so a new field has to be added at the same position on
		// both sides. Null entries are written as null and read back as null.
		dest.writeParcelable(this.mTv, flags);
		dest.writeParcelable(this.mRadio, flags);
		dest.writeParcelable(this.mVod, flags);
		dest.writeParcelable(this.mRecord, flags);
		dest.writeParcelable(this.mWebViewProvider, flags);
		dest.writeParcelable(this.mVastProvider, flags);
		dest.writeParcelable(this.mCollector, flags);
	}

	public Services() {
	}

	/**
	 * Each read passes a class loader so the stored class can be found when unparcelling.
	 */
	protected Services(Parcel in) {
		this.mTv = in.readParcelable(Tv.class.getClassLoader());
		this.mRadio = in.readParcelable(Radio.class.getClassLoader());
		this.mVod = in.readParcelable(Vod.class.getClassLoader());
		this.mRecord = in.readParcelable(Record.class.getClassLoader());
		this.mWebViewProvider = in.readParcelable(WebViewProvider.class.getClassLoader());
		this.mVastProvider = in.readParcelable(VastProvider.class.getClassLoader());
		this.mCollector = in.readParcelable(Collector.class.getClassLoader());
	}

	public static final Creator<Services> CREATOR = new Creator<Services>() {
		@Override
		public Services createFromParcel(Parcel source) {
			return new Services(source);
		}

		@Override
		public Services[] newArray(int size) {
			return new Services[size];
		}
	};
}
