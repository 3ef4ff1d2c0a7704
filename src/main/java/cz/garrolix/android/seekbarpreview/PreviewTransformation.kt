/*
 * Glide bitmap transformation that crops one thumbnail rectangle out of a preview grid image.
 */
package cz.garrolix.android.seekbarpreview

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest
import timber.log.Timber

data class PreviewTransformation(var maxWidth : Int = 800,
                            var maxHeight : Int = 450,
                            var x : Int = 0,
                            var y : Int = 0,
                            var sizeX : Int = 0,
                            var sizeY : Int = 0,
                            var start : Double = 0.toDouble()) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        Timber.d("outWidth $outWidth outHeight $outHeight x $x y $y sizeX $sizeX sizeY $sizeY transform width" +
                " ${toTransform.width} ${toTransform.height}")
        // Uses only x, y, sizeX and sizeY. createBitmap throws IllegalArgumentException if the
        // rectangle leaves the source bounds, for example x 700 plus sizeX 160 on an
        // 800-pixel-wide grid.
        return Bitmap.createBitmap(toTransform, x, y, sizeX, sizeY)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Only start feeds the disk-cache key; putDouble writes its 8 bytes at the front of the
        // 16-byte buffer.
        messageDigest.update(ByteBuffer.allocate(16).putDouble(start).array())
    }
}
