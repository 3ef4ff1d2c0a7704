/*
 * Describes one entry-screen button. The type picks the default icon, and the listener and enabled
 * flag are set later. Equality and hashing compare only type, the sole constructor property.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.support.annotation.DrawableRes
import android.view.View
import cz.garrolix.android.R

data class VodEntryFABItem(val type: Type) {

    var onClickListener: View.OnClickListener? = null
    var enabled: Boolean = true

    @DrawableRes
    var drawableId: Int = when(type) {
        Type.FAVORITES -> R.drawable.ic_star_white_24dp
        Type.TRAILER -> R.drawable.ic_local_movies_black_24dp
        Type.PLAY -> R.drawable.ic_play_arrow_white_24dp
        Type.BUY -> R.drawable.ic_shopping_cart
    }

    enum class Type {
        FAVORITES, TRAILER, PLAY, BUY
    }
}
