/*
 * Reads its figures on demand and caches nothing, so each call queries the system again.
 */
package cz.garrolix.android.resourceinfo;

import android.app.ActivityManager;
import android.os.Debug;

/**
 * Memory of this process and the number of CPU cores.
 */
public class HwInfo {

    private final ActivityManager mActivityManager;

    public HwInfo(ActivityManager activityManager, boolean atLeastJellyBeanMr1) {
        mActivityManager = activityManager;
    }

    public Debug.MemoryInfo getMemoryInfo() {
        // Asks for a single pid, this process's own, so the returned array holds one entry at
        // index 0.
        return mActivityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()})[0];
    }

    public int getCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
