/*
 * Data class event with just an entry id; equal ids compare equal.
 */
package cz.garrolix.android.vod.event

data class VodShoppingItemVodEntryClickedEvent(val entryId: Long)
