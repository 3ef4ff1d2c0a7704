/*
 * Builds a DeviceStatus snapshot of connection type, Wi-Fi level, RAM, uptime, CPU usage on older
 * Android versions and, optionally, temperature. Once started, it hands a fresh snapshot to
 * DeviceReporter on each run of its ScheduledTask. The interval is read only when reporting
 * starts, so setReportInterval must come before startDeviceStatusReporting. The temperature flag
 * is read on every snapshot, so changing it takes effect at the next report.
 */
package cz.garrolix.android.collector.util;

import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import cz.garrolix.android.collector.model.flowType.DeviceStatus;
import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.resourceinfo.CpuInfoUnavailableException;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.utils.ScheduledTask;

import javax.inject.Inject;

import timber.log.Timber;

/**
 *  Set info about phone health properties. Wifi strength, available ram etc.
 */

public class DeviceReportSensor {

    private final ConnectivityManager mConnectivityManager;
    private final WifiManager mWifiManager;
    private final ActivityManager mActivityManager;
    private final ScheduledTask mScheduledTask;
    private final CpuUsageTracker mCpuUsageTracker;
    private final TemperatureReader mTemperatureReader;
    private final DeviceReporter mDeviceReport;

    /**
     * Default interval of one minute, used unless changed before reporting starts.
     */
    private long mReportInterval = 60 * 1000L;
    private boolean mIncludeTemperature = false;

    @Inject
    public DeviceReportSensor(ConnectivityManager connectivityManager,
                              WifiManager wifiManager,
                              ActivityManager activityManager,
                              ScheduledTask scheduledTask,
                              CpuUsageTracker cpuUsageTracker,
                              TemperatureReader temperatureReader,
                              DeviceReporter deviceReport) {
        mConnectivityManager = connectivityManager;
        mWifiManager = wifiManager;
        mActivityManager = activityManager;
        mScheduledTask = scheduledTask;
        mCpuUsageTracker = cpuUsageTracker;
        mTemperatureReader = temperatureReader;
        mDeviceReport = deviceReport;
    }

    public void setReportInterval(long reportInterval) {
        mReportInterval = reportInterval;
    }

    public void setIncludeTemperature(boolean includeTemperature) {
        mIncludeTemperature = includeTemperature;
    }

    public void startDeviceStatusReporting() {
        // A zero initial delay sends the first snapshot at once; each run builds a new snapshot
        // rather than reusing one.
        mScheduledTask.runDelayedRepeating(0, mReportInterval,
                () -> mDeviceReport.sendToCollector(getDeviceStatus()));
    }

    public void stopDeviceStatusReporting() {
        mScheduledTask.cancel();
    }

    public DeviceStatus getDeviceStatus() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);

        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // DeviceReporter maps the active network info to a connection type, which is lowercased
        // here for the report.
        String connectionType = mDeviceReport.getConnectionType(info).toString().toLowerCase();

        float wifiLevel = getWifiLevel(mWifiManager.getConnectionInfo());
        long availableRam = memoryInfo.availMem;
        long totalRam = memoryInfo.totalMem;
        // uptimeMillis counts time since boot, leaving out deep sleep.
        long uptime = SystemClock.uptimeMillis();
        String cpuUsage = null;

        // Cpu usage is only read below API 24
        if (Build.VERSION.SDK_INT < 24) {
            try {
                // When the tracker cannot read CPU data, cpuUsage stays null and the report is
                // still sent.
                cpuUsage = String.valueOf(mCpuUsageTracker.getCpuUsageInfo().getTotalCpuPercentage());

            } catch (CpuInfoUnavailableException e) {
                // Cpu will not show
                Timber.e("Cpu unavailable");
            }
        }

        // With the flag off the reader is not called and the status carries null.
        Float temperature = mIncludeTemperature ? mTemperatureReader.getTemperature() : null;

        Timber.d("uptime " + uptime);

        return new DeviceStatus(
                connectionType,
                wifiLevel,
                uptime,
                totalRam,
                availableRam,
                cpuUsage,
                null,
                temperature);
    }

    private static float getWifiLevel(WifiInfo wifiInfo) {
        // calculateSignalLevel with 100 levels maps the RSSI onto 0 to 99, which is stored as a
        // float.
        return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
    }
}
