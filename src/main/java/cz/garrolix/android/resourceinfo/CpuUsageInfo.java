/*
 * Immutable value set once in the constructor. Neither number is range-checked, so whatever the
 * caller computed, even above 100 or negative, is returned unchanged.
 */
package cz.garrolix.android.resourceinfo;

/**
 * CPU usage in percent: the whole device and this app.
 */
public class CpuUsageInfo {

    private final double mTotalCpuPercentage;
    private final double mAppCpuPercentage;

    public CpuUsageInfo(double totalCpuPercentage, double appCpuPercentage) {
        mTotalCpuPercentage = totalCpuPercentage;
        mAppCpuPercentage = appCpuPercentage;
    }

    public double getTotalCpuPercentage() {
        return mTotalCpuPercentage;
    }

    public double getAppCpuPercentage() {
        return mAppCpuPercentage;
    }
}
