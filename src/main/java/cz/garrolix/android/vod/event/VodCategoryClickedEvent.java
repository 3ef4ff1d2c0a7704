/*
 * Immutable bus event that carries a clicked category id and the Source that posted it, either
 * DRAWER or ALL_CATEGORIES.
 */
package cz.garrolix.android.vod.event;

public class VodCategoryClickedEvent {

	public enum Source {
		DRAWER,
		ALL_CATEGORIES;
	}

	private final long categoryId;
	private final Source mSource;

	public VodCategoryClickedEvent(long categoryId, Source source) {
		this.categoryId = categoryId;
		mSource = source;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public Source getSource() {
		return mSource;
	}
}
