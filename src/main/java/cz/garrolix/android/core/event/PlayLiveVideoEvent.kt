/*
 * Playback event for a channel; isProtected mirrors the channel's isEncrypted flag directly.
 */
package cz.garrolix.android.core.event

import cz.garrolix.androidapi.model.Channel

class PlayLiveVideoEvent(var channel: Channel) : PlaybackEvent() {
    override fun isProtected(): Boolean {
        return channel.isEncrypted
    }
}
