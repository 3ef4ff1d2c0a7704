/*
 * Mutable Parcelable order option for a VOD subscription, with price, duration and price list
 * item, all nullable and null by default.
 */
package cz.garrolix.androidapi.model.vod

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class VodOrderSubscription(
    var price:VodPrice? = null,
    var duration:String? = null,
    var priceListItem:Int? = null,
    var priceListItemName:String? = null):Parcelable
