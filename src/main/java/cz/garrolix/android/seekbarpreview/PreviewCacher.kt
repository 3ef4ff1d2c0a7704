/*
 * Warms the image cache with seek-bar preview grids and builds the crop that cuts one thumbnail
 * out of a grid. downloadAndCacheAllGrids orders the entries, keeps only thumbnails and preloads
 * each grid image at 800x450. setPreviewTransformation turns a thumbnail's rectangle into a
 * PreviewTransformation for the same 800x450 grid, so the crop coordinates match the cached size.
 */
package cz.garrolix.android.seekbarpreview

import android.annotation.SuppressLint
import android.content.Context
import cz.garrolix.androidapi.util.timedData.TimedDataEntry
import cz.garrolix.androidapi.util.timedData.TimedDataThumbnail
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

/**
 * Prepares image requests for thumbnails so that previews in the seek bar can be shown quickly.
 */
class PreviewCacher @Inject constructor(val picassoRequestCreator: PicassoRequestCreator,
                                                  val context: Context,
                                                  @Named("previewSeekerWidth") val previewSeekerWidth: Int,
                                                  @Named("previewSeekerHeight") val previewSeekerHeight: Int) {

    // cache status of each thumbnail
    private val previewThumbnailCacheStatus = mutableMapOf<TimedDataThumbnail, CacheStatus>()

    @SuppressLint("CheckResult")
    fun downloadAndCacheAllGrids (timedDataEntryCollection : Collection<TimedDataEntry>,
                                       prefixUrl: String,
                                       isStartOver: Boolean) {

        // Sorting runs on the calling thread, because it is evaluated before fromIterable. Only
        // iteration and filtering move to the io scheduler, and each preload starts on the main
        // thread.
        Observable.fromIterable(getSortedTimeDataCollection(timedDataEntryCollection, isStartOver))
                .filter { it.type == TimedDataEntry.Type.THUMBNAIL }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Assumes every THUMBNAIL entry is a TimedDataThumbnail; otherwise this cast
                    // throws ClassCastException.
                    it as TimedDataThumbnail
                    val fullUrl = prefixUrl + it.url!!
                    picassoRequestCreator.createRequest(context)
                            .load(fullUrl)
                            .override(800, 450)
                            .preload()
                }
    }

    fun getSortedTimeDataCollection(collection : Collection<TimedDataEntry>,
                                        isStartOver: Boolean) : Collection<TimedDataEntry> {
        return when {
            // Start-over orders newest first: for example, starts 10, 30, 20 become 30, 20, 10.
            // Otherwise the input collection is returned unchanged.
            isStartOver -> collection.sortedWith(kotlin.Comparator {
                entry1, entry2 -> entry2.start.compareTo(entry1.start)
            })
            else -> collection
        }
    }

    fun setPreviewTransformation(thumbnail : TimedDataThumbnail) : PreviewTransformation {
        val x = thumbnail.x
        val y = thumbnail.y
        val width = thumbnail.width
        val height = thumbnail.height

        // If any coordinate is missing, every field keeps its default value.
        if (x == null || y == null || width == null || height == null) {
            return PreviewTransformation()
        }

        val start = thumbnail.start
        return PreviewTransformation(800,
                450,
                x,
                y,
                width,
                height,
                start)
    }
}
