/*
 * Playback event holding entry and event ids, the full VodEntryFull, a start position, and series
 * and trailer flags.
 */
package cz.garrolix.android.vod.event

import cz.garrolix.android.core.event.PlaybackEvent
import cz.garrolix.androidapi.model.vod.VodEntryFull

class PlayVodEvent(
        val vodEntryId: Long,
        val vodEventId: Long,
        val isSeries: Boolean,
        val vodEntryFull: VodEntryFull,
        val startPosition: Int,
        val isTrailer: Boolean

) : PlaybackEvent()
