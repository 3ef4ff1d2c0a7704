/*
 * Describes a dialog screen for one shopping item. The item is put into the fragment's argument
 * Bundle as a Parcelable, and the toolbar shows the item's name with a back arrow.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle
import android.os.Parcelable

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.vod.screens.shopping.VodShoppingItem

@MyActivityScope
@AutoFactory
class VodShoppingItemScreen(
        private val vodShoppingItem: VodShoppingItem
) : DialogScreen<VodShoppingItemFragment>() {

    override fun getTag() = ScreenType.VOD_SHOPPING_ITEM

    override val arguments
        get() = Bundle().apply {
            // The cast throws ClassCastException at runtime if the given VodShoppingItem does not
            // implement Parcelable.
            putParcelable("vod_shopping_item", vodShoppingItem as Parcelable)
        }

    override fun newFragmentInstance() = VodShoppingItemFragment.newInstance(arguments)

    /**
     * The title comes straight from the constructor's item, so it is known before the fragment has
     * loaded anything.
     */
    override fun getToolbarTitle() = ToolbarTitle(vodShoppingItem.shoppingItem.data.name)

    override fun getToolbarNavigationButtonIcon() = MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
}
