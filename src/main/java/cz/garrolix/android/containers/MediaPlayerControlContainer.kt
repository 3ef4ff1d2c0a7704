/*
 * Process-wide holder for the current player control, null until something assigns it.
 */
package cz.garrolix.android.containers

import cz.garrolix.android.ui.VideoControllerView

object MediaPlayerControlContainer {

    var player: VideoControllerView.MediaPlayerControl? = null

}
