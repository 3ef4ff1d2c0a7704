/*
 * Playback event holding a MediaPlayback, parcelled through code that Parcelize generates from the
 * constructor property.
 */
package cz.garrolix.android.core.event

import android.os.Parcelable

import cz.garrolix.android.core.media.MediaPlayback

import kotlinx.android.parcel.Parcelize

@Parcelize
class SchedulePlaybackEvent(val playback: MediaPlayback) : PlaybackEvent(), Parcelable
