/*
 * Playback event for a channel, reported as protected exactly when that channel is encrypted.
 */
package cz.garrolix.android.core.event

import cz.garrolix.androidapi.model.Channel

class PlayLiveRadioEvent(var channel: Channel) : PlaybackEvent() {
    override fun isProtected(): Boolean {
        return channel.isEncrypted
    }
}
