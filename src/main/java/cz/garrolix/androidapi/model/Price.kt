/*
 * Holds an amount with its VAT percentage and currency; Parcelize makes it parcelable between
 * Android components.
 */
package cz.garrolix.androidapi.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Price(

        val price: Double,

        val vatPercent: Double,

        val currency: String

) : Parcelable
