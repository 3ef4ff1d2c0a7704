/*
 * Parcelable model pairing a package name with its channels keyed by string; @Parcelize generates
 * the parcel code, so the missing-CREATOR lint warning is suppressed.
 */
package cz.garrolix.androidapi.model.shopping

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingItemChannelPackage(
        val name: String,
        val channels: Map<String, ShoppingItemChannel>
) : Parcelable
