/*
 * Holds a web login token and its URL; Parcelize makes it parcelable between Android components.
 */
package cz.garrolix.androidapi.model.response

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WebLoginTokenResponse(

        val token: String,

        val url: String

) : Parcelable
