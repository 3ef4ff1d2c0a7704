/*
 * Holds the video screen's UI state as LiveData and turns playback commands into events posted on
 * the main-thread bus. Each LiveData gets a starting value in init, so observers see a defined
 * value from the start. Only the video-info flag comes from stored preferences. The play, pause,
 * resume and stop methods change none of these fields; they only post an event for whatever
 * listens on the bus.
 */
package cz.garrolix.android.screens.video

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import cz.garrolix.android.core.event.PausePlaybackEvent
import cz.garrolix.android.core.event.PlaybackEvent
import cz.garrolix.android.core.event.ResumePlaybackEvent
import cz.garrolix.android.core.event.StartPlaybackEvent
import cz.garrolix.android.core.event.StopPlaybackEvent
import cz.garrolix.android.core.media.MediaPlayback
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.preferences.AppPreferences

import javax.inject.Inject

class VideoViewModel @Inject constructor(
        private val bus: MainThreadBus,
        private val appPreferences: AppPreferences
) : ViewModel() {

    val playback = MutableLiveData<MediaPlayback>()
    val isInFullscreenMode = MutableLiveData<Boolean>()
    val isFullscreenModeAllowed = MutableLiveData<Boolean>()
    val isScreenLocked = MutableLiveData<Boolean>()
    val isVideoInfoDisplayed = MutableLiveData<Boolean>()
    val isInPipMode = MutableLiveData<Boolean>()

    init {
        // playback starts as null until something else sets it.
        playback.value = null
        isInFullscreenMode.value = false
        isFullscreenModeAllowed.value = true
        isScreenLocked.value = false
        // The preference is read once at construction, so later preference changes do not reach
        // this value.
        isVideoInfoDisplayed.value = appPreferences.isDisplayVideoInfo
        isInPipMode.value = false
    }

    fun play(playbackEvent: PlaybackEvent) {
        // The caller's PlaybackEvent is wrapped in a StartPlaybackEvent, while the other commands
        // post new events that carry no data.
        bus.post(StartPlaybackEvent(playbackEvent))
    }

    fun pause() {
        bus.post(PausePlaybackEvent())
    }

    fun resume() {
        bus.post(ResumePlaybackEvent())
    }

    fun stop() {
        bus.post(StopPlaybackEvent())
    }
}
