/*
 * Contract that the all-categories presenter drives: it fills in the categories and the entries
 * for each category, keyed by category id, and toggles a progress bar and the categories view.
 */
package cz.garrolix.android.vod.screens.all_categories_entries;

import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodAllCategoriesEntriesView extends UpdatableView {

	void setCategories(List<VodCategory> vodCategories);

	void setEntries(long categoryId, List<VodEntry> vodEntries);

	void showProgressBar();

	void hideProgressBar();

	void showVodCategoriesView();

	void hideVodCategoriesView();
}
