/*
 * Runs a Runnable after a delay, once or repeatedly, on the thread whose Looper the Handler was
 * created on. The Timer thread only posts the Runnable to that Handler. Each new schedule first
 * cancels the old timer and clears pending posts, so only one schedule is active at a time.
 */
package cz.garrolix.android.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ScheduledTask {
    private final Handler handler = new Handler();
    private Timer timer = null;
    private TimerTask timerTask = null;
    private long lastScheduleTime;

    @Inject
    public ScheduledTask() {
    }

    private void recreateTimer(final Runnable runnable) {
        cancel();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        };
    }

    public void runDelayed(long delay, final Runnable runnable) {
        lastScheduleTime = System.currentTimeMillis();
        recreateTimer(runnable);
        timer.schedule(timerTask, delay);
    }

    public void runDelayedRepeating(long delay, long repeatingPeriod, final Runnable runnable) {
        lastScheduleTime = System.currentTimeMillis();
        recreateTimer(runnable);
        timer.schedule(timerTask, delay, repeatingPeriod);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        handler.removeCallbacksAndMessages(null);
    }

    public long getTimeSpentFromLastTask() {
        // Counts from the last scheduling call, not the last run. Before any call,
        // lastScheduleTime is 0, so the result is the full current epoch time in milliseconds.
        return System.currentTimeMillis() - lastScheduleTime;
    }
}
