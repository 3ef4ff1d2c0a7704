/*
 * Data class event wrapping a VodShoppingItem; equality follows that item.
 */
package cz.garrolix.android.vod.event

import cz.garrolix.android.vod.screens.shopping.VodShoppingItem

data class VodShoppingItemClickedEvent(val item: VodShoppingItem)
