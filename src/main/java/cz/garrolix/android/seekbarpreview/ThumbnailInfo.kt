/*
 * Pairs a timed-data thumbnail with a prefix string.
 */
package cz.garrolix.android.seekbarpreview

import cz.garrolix.androidapi.util.timedData.TimedDataThumbnail

class ThumbnailInfo(val thumbnail: TimedDataThumbnail, val prefix: String)
