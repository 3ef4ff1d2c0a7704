/*
 * Describes a dialog screen listing the shopping items of one entry. Only the entry id goes into
 * the fragment's arguments, and the toolbar title is a fixed string resource read through the
 * injected Resources.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided

import cz.garrolix.android.R
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment
import cz.garrolix.android.util.ToolbarTitle

@MyActivityScope
@AutoFactory
class VodShoppingItemsScreen(
        private val entryId: Long,
        @Provided private val resources: Resources
) : DialogScreen<VodShoppingItemsFragment>() {

    override fun getTag() = ScreenType.VOD_SHOPPING_ITEMS

    override val arguments
        get() = Bundle().apply {
            // The id is stored under the same "entry_id" key that VodEntryScreen uses.
            putLong("entry_id", entryId)
        }

    override fun newFragmentInstance() = VodShoppingItemsFragment.newInstance(arguments)

    /**
     * The string is looked up from Resources on each call rather than kept in a field.
     */
    override fun getToolbarTitle() = ToolbarTitle(resources.getString(R.string.vod_shopping_items_item_shopping))
}
