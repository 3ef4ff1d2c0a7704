/*
 * Parcelable model of a VOD group holding its id, name and entry count, with parcel code generated
 * by @Parcelize.
 */
package cz.garrolix.androidapi.model.shopping

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingItemSVOD(
        val vodGroupId: Long,
        val name: String,
        val entryCount: Long
) : Parcelable
