package cz.garrolix.android.util;

import android.os.SystemClock;

import javax.inject.Inject;

/**
 * Interval timer restarted by reset(), such as the mobile-data warning timer.
 */
public class SimpleRepeatedTimer {

    private long mIntervalMillis;
    private long mLastResetMillis;

    @Inject
    public SimpleRepeatedTimer() {
    }

    public void setIntervalMillis(long intervalMillis) {
        mIntervalMillis = intervalMillis;
    }

    public void reset() {
        mLastResetMillis = SystemClock.elapsedRealtime();
    }
}
