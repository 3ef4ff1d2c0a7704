/*
 * Wraps any PlaybackEvent subtype, so one event class can carry every play request.
 */
package cz.garrolix.android.core.event

class RequestPlaybackEvent(val playbackEvent: PlaybackEvent)
