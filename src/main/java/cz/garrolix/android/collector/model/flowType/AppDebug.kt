/*
 * Immutable record of a debug message, tagged by session and type.
 */
package cz.garrolix.android.collector.model.flowType

data class AppDebug(
    val session: String,
    val type: String,
    val message: String,
    val data: String?
)
