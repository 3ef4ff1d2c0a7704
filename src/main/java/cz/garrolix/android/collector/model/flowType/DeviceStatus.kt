/*
 * Holds one read-only set of device readings; CPU usage, DVB signal and temperature may be null.
 */
package cz.garrolix.android.collector.model.flowType

class DeviceStatus(
        val connectionType: String,
        val wifiSignal: Float,
        val uptime: Long,
        val ramTotal: Long,
        val ramFree: Long,
        val cpuUsage: String?,
        val dvbSignal: Int?,
        val temperature: Float?
)
