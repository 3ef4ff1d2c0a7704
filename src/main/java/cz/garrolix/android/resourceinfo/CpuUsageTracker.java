/*
 * Turns the cumulative counters from CpuUsageReader into CPU usage percentages for the whole
 * system and for this process. Each call measures the interval since the previous call and keeps
 * the current counters as the baseline for the next one.
 */
package cz.garrolix.android.resourceinfo;

import javax.inject.Inject;

public class CpuUsageTracker {

    private long mTotalBefore = 0;
    private long mWorkBefore = 0;
    private long mAppWorkBefore = 0;

    private final CpuUsageReader mCpuUsageReader;

    @Inject
    public CpuUsageTracker(CpuUsageReader cpuUsageReader) {
        mCpuUsageReader = cpuUsageReader;
    }

    public CpuUsageInfo getCpuUsageInfo() throws CpuInfoUnavailableException {
        CpuUsageReader.CpuWorkInfo cpuInfo = mCpuUsageReader.getCpuInfo();
        long appWork = mCpuUsageReader.getAppWork(android.os.Process.myPid());
        Double overallUsage = 0.0;
        Double appUsage = 0.0;

        long total = cpuInfo.getTotal();

        long work = cpuInfo.getWork();

        // On the first call the baseline is still zero, so both usages stay 0.0. For example, if
        // total goes from 1000 to 1200 and work from 300 to 350, overall usage is 100*50/200 = 25.
        // If the app moves from 10 to 30, app usage is 10. If total has not advanced, the double
        // division yields NaN or infinity rather than throwing.
        if (mTotalBefore != 0) {
            // usage in percent of the total CPU time elapsed since the previous call
            double totalDiff = (total - mTotalBefore);

            overallUsage = 100 * (work - mWorkBefore) / totalDiff;
            appUsage = 100 * (appWork - mAppWorkBefore) / totalDiff;
        }

        // The baseline is updated after every call, including the first, so each result covers
        // only the time since the previous call.
        mTotalBefore = total;
        mWorkBefore = work;
        mAppWorkBefore = appWork;

        return new CpuUsageInfo(overallUsage, appUsage);
    }
}
