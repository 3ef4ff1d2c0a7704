/*
 * Immutable playback event record: content, position and duration within a watch session, plus
 * several optional details.
 */
package cz.garrolix.android.collector.model.flowType

data class AppWatch(
    val type: String,
    val mode: String?,
    val content: String,
    val channelEvent: String?,
    val action: String?,
    val position: Long,
    val duration: Long,
    val reportReason: String?,
    val watchSession: String,
    val audioLanguage: String?
)
