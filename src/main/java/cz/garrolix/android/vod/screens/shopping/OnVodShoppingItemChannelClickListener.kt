/*
 * Callback for a click on one ShoppingItemChannel, receiving that channel.
 */
package cz.garrolix.android.vod.screens.shopping

import cz.garrolix.androidapi.model.shopping.ShoppingItemChannel

interface OnVodShoppingItemChannelClickListener {
    fun onClick(channel: ShoppingItemChannel)
}
