/*
 * Callback for a click on one VodShoppingItem, receiving that item.
 */
package cz.garrolix.android.vod.screens.shopping

interface OnVodShoppingItemClickListener {
    fun onClick(item: VodShoppingItem)
}
