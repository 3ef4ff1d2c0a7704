/*
 * Holds the MediaPlayback that this PIN dialog event refers to.
 */
package cz.garrolix.android.core.event

import cz.garrolix.android.core.media.MediaPlayback

class ShowPinDialogEvent(val playback: MediaPlayback)
