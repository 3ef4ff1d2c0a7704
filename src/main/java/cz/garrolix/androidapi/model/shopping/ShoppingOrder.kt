/*
 * Parcelable order summary with an id, flags for whether it may be edited or cancelled, and a
 * recurrence and price that may both be null.
 */
package cz.garrolix.androidapi.model.shopping

import android.annotation.SuppressLint
import android.os.Parcelable
import cz.garrolix.androidapi.model.Price
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingOrder(
        val id: Long,
        val canEdit: Boolean,
        val canCancel: Boolean,
        val recurrence: String?,
        val price: Price?
) : Parcelable
