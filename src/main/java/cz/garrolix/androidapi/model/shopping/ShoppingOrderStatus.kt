/*
 * Parcelable bundle tying one order to its item lines and a payment link; both nested types are
 * Parcelable as well.
 */
package cz.garrolix.androidapi.model.shopping

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingOrderStatus(
        val order: ShoppingOrder,
        val orderItems: List<ShoppingOrderItem>,
        val payLink: String
) : Parcelable
