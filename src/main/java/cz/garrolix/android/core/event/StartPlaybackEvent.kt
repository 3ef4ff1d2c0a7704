/*
 * Wraps a PlaybackEvent like RequestPlaybackEvent, but as a separate type.
 */
package cz.garrolix.android.core.event

class StartPlaybackEvent(val playbackEvent: PlaybackEvent)
