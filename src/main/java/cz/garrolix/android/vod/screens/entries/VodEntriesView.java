/*
 * Contract that VodEntriesPresenter drives: it sets the entry list and toggles a progress bar, the
 * entries view and a no-items view.
 */
package cz.garrolix.android.vod.screens.entries;

import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodEntriesView extends UpdatableView {

	void showProgressBar();

	void hideProgressBar();

	void showVodEntriesView();

	void hideVodEntriesView();

	void setCategoryEntries(List<VodEntry> vodEntries);

	void showNoItemsView();

	void hideNoItemsView();
}
