/*
 * Immutable app and device snapshot, with an optional serial and a root flag.
 */
package cz.garrolix.android.collector.model.flowType

data class AppInfo(
    val appVersion: String,
    val systemVersion: String,
    val product: String,
    val serial: String?,
    val customization: String,
    val isDeviceRooted: Boolean
)
