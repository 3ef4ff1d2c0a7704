/*
 * Shares the device playlist process-wide and lets threads block until it arrives. Assigning
 * devicePlaylist counts down a one-shot latch, which releases every waitForPlaylist caller.
 * Lookups return null while no playlist is set.
 */
package cz.garrolix.android.core.containers

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.util.Parser

import java.util.concurrent.CountDownLatch

import timber.log.Timber

object PlaylistContainer {

    /**
     * The count is one, so the first playlist assignment opens it and later assignments leave it
     * open.
     */
    var latch: CountDownLatch = CountDownLatch(1)

    var devicePlaylist: Parser.PlaylistData? = null
        set(value) {
            field = value
            latch.countDown()
        }

    fun getTvChannels(): List<Channel>? {
        return if (devicePlaylist == null) {
            null
        } else devicePlaylist!!.getTvChannels()
    }

    fun getRadioChannels(): List<Channel>? {
        return if (devicePlaylist == null) {
            null
        } else devicePlaylist!!.getRadioChannels()
    }

    fun getChannelById(channelId: String): Channel? {
        Timber.d("updatePvr getChannelByID %s devicePlaylist %s", channelId, devicePlaylist)
        return if (devicePlaylist == null) {
            null
        } else devicePlaylist!!.getChannelIdToChannel()?.get(channelId)
    }

    fun getChannel(program: Program): Channel? {
        return if (devicePlaylist == null) null else devicePlaylist!!.getChannelIdToChannel()?.get(program.channelId)
    }

    fun getChannel(record: Record): Channel? {
        return if (devicePlaylist == null) null else devicePlaylist!!.getChannelIdToChannel()?.get(record.channelId)
    }

    /**
     * Blocks until a playlist is assigned after the latest resetLatch; an interrupt is logged and
     * the method returns without a playlist.
     */
    fun waitForPlaylist() {
        try {
            latch.await()
        } catch (e: InterruptedException) {
            Timber.e(e, "InterruptedException")
        }

    }

    /**
     * Swaps in a new latch so later waiters block until the next assignment; threads already
     * waiting stay on the old latch.
     */
    fun resetLatch() {
        latch = CountDownLatch(1)
    }
}
