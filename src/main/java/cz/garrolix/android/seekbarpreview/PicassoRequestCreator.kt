/*
 * Returns a GlideApp request manager bound to the given context, from which image loads are
 * started.
 */
package cz.garrolix.android.seekbarpreview

import android.content.Context
import com.squareup.picasso.Picasso
import javax.inject.Inject

class PicassoRequestCreator @Inject constructor(val picasso: Picasso) {
    fun createRequest(context: Context): GlideRequests {
        return GlideApp.with(context)
    }
}
