/*
 * Process-wide lookup from channel id to Chromecast stream; it returns null when no map is set or
 * the id is absent.
 */
package cz.garrolix.android.core.containers

object ChromecastStreamContainer {
    var channelIdToChromecastStream: Map<String, String>? = null

    fun getChromecastStream(channelId: String): String? {
        val channelIdToChromecastStream = this.channelIdToChromecastStream
        return channelIdToChromecastStream?.get(channelId)
    }
}
