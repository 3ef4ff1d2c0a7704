/*
 * Wraps a MediaPlayback; unlike the play events it does not extend PlaybackEvent.
 */
package cz.garrolix.android.core.event

import cz.garrolix.android.core.media.MediaPlayback

class PlaybackChangedEvent(val playback: MediaPlayback)
