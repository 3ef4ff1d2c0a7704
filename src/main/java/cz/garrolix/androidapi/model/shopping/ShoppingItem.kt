/*
 * Holds one shopping item as nested Parcelable data classes, so the item, its name and
 * description, and its content can be passed between Android components in one piece.
 */
package cz.garrolix.androidapi.model.shopping

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShoppingItem(
    val id: Long,        // id of the item

    val code: String,

    val data: ShoppingItemData // data collection about item
): Parcelable {

    @Parcelize
    data class ShoppingItemData(
        val name: String,

        val description: String,

        val content: ShoppingItemDataContent
    ): Parcelable {

        /**
         * Both content fields are nullable, and Moshi fills channelPackage from the JSON key
         * "package".
         */
        @Parcelize
        data class ShoppingItemDataContent(
            @Json(name = "package")
            val channelPackage: ShoppingItemChannelPackage?,

            val svod: ShoppingItemSVOD? // For SVOD
        ): Parcelable
    }
}
