/*
 * Pairs a VodOrder with a ShoppingItem; @Parcelize generates Parcelable code, so instances can
 * travel in Bundles.
 */
package cz.garrolix.android.vod.screens.shopping

import android.os.Parcelable
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.vod.VodOrder
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VodShoppingItem(
        val vodOrder: VodOrder,
        val shoppingItem: ShoppingItem
): Parcelable
