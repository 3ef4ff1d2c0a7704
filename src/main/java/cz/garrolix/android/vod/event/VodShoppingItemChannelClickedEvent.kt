/*
 * Data class event wrapping a ShoppingItemChannel; equality follows that channel.
 */
package cz.garrolix.android.vod.event

import cz.garrolix.androidapi.model.shopping.ShoppingItemChannel

data class VodShoppingItemChannelClickedEvent(val channel: ShoppingItemChannel)
