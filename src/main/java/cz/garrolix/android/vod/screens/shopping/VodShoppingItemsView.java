/*
 * View contract used by VodShoppingItemsPresenter: it receives the entry detail and the loaded
 * items, and shows or hides progress, content and empty-state views.
 */
package cz.garrolix.android.vod.screens.shopping;

import cz.garrolix.androidapi.model.vod.VodEntryFull;

import eu.moderntv.androidmvp.UpdatableView;

import java.util.List;

public interface VodShoppingItemsView extends UpdatableView {

    void setEntry(VodEntryFull entry);

    void setItems(List<VodShoppingItem> vodOrders);

    void showProgressBar();

    void hideProgressBar();

    void hideNoItemsView();

    void hideContent();

    void showNoItemsView();

    void showContent();
}
