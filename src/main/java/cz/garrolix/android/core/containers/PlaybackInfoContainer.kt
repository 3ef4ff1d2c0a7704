/*
 * Remembers the last media playback process-wide; clear() forgets it by setting null.
 */
package cz.garrolix.android.core.containers

import cz.garrolix.android.core.media.MediaPlayback

object PlaybackInfoContainer {

    var lastPlayback: MediaPlayback? = null

    fun clear() {
        lastPlayback = null
    }
}
