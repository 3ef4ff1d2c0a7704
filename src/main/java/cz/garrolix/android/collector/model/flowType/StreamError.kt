/*
 * Mutable record of one stream error; every field is nullable and may be unset.
 */
package cz.garrolix.android.collector.model.flowType

data class StreamError(var type: String?, var mode: String?, var content: String?, var channelEvent: String?, var errorCode: String?, var position: Long?)
