/*
 * Describes a channel with its type, HD and OTT flags, timeshift and icons, as a Parcelable data
 * class whose enum Moshi reads from JSON.
 */
package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShoppingItemChannel(
    val name: String,

    val type: ChannelType,

    val group: String?,

    val description: String,

    val ott: Boolean,

    val hd: Boolean,

    val timeshift: TimeShift,

    val audio: Map<String, String>?,

    val icon: String,

    val bigIcon: String
): Parcelable {

    /**
     * Moshi maps the JSON strings "tv" and "radio" to these constants, and each constant keeps the
     * same string in type.
     */
    enum class ChannelType(val type: String)  {
        @Json(name = "tv")
        TV("tv"),

        @Json(name = "radio")
        RADIO("radio")
    }

    /**
     * duration is nullable, even when included is true.
     */
    @Parcelize
    data class TimeShift(
        val included: Boolean,
        val duration: String?
    ): Parcelable
}
