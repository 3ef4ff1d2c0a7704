/*
 * Immutable data class bundling a nullable licence URL, a playback type, an id, and optional VOD
 * id, series and trailer flags.
 */
package cz.garrolix.android.media.player

import cz.garrolix.android.core.media.MediaPlayback

data class ChromecastMediaInfo(val licenceUrl: String?,
                               val type: MediaPlayback.Type,
                               val id: Long,
                               val vodId: Long?,
                               val isSeries: Boolean?,
                               val isTrailer: Boolean?)
