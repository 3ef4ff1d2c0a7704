/*
 * Carries a title string over the bus; the entries presenter posts either a category name or a
 * search string in it.
 */
package cz.garrolix.android.vod.event;

public class VodCategoryNameLoadedEvent {

	private final String categoryName;

	public VodCategoryNameLoadedEvent(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
