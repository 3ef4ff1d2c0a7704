/*
 * View contract for a channels tab: content and empty-list view toggle independently.
 */
package cz.garrolix.android.vod.screens.shopping

import eu.moderntv.androidmvp.UpdatableView

interface VodShoppingItemChannelsTabView : UpdatableView {
    fun showContent()
    fun hideContent()
    fun showNoItemsView()
    fun hideNoItemsView()
}
