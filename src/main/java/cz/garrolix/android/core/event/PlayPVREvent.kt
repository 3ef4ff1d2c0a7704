/*
 * Playback event holding a recording; isProtected keeps the base default of false.
 */
package cz.garrolix.android.core.event

import cz.garrolix.androidapi.model.Record

class PlayPVREvent(var record: Record) : PlaybackEvent()
