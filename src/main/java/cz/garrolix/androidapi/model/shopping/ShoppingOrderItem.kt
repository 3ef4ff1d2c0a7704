/*
 * Parcelable line of an order: a name, a quantity that can be fractional, an optional summed
 * price, an optional service id and a type.
 */
package cz.garrolix.androidapi.model.shopping

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.Json
import cz.garrolix.androidapi.model.Price
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShoppingOrderItem(
        val id: Long,
        val name: String,
        val quantity: Double,
        val sumPrice: Price?,
        val type: Type,
        val service: Long?
) : Parcelable {


    enum class Type {
        /**
         * Moshi reads the JSON string "service" as SERVICE; its default enum adapter rejects any
         * other type value.
         */
        @Json(name = "service")
        SERVICE
    }

}
