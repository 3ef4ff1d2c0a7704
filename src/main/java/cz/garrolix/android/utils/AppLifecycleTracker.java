/*
 * Detects when the app as a whole moves between foreground and background by counting started
 * activities. Registered as activity lifecycle callbacks, it adds one on each start and subtracts
 * one on each stop. It fires the foreground listener when the count leaves zero and the background
 * listener when it returns to zero. The other callbacks are empty, and either listener may be
 * null.
 */
package cz.garrolix.android.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface AppInForegroundListener {
        void onAppInForeground();
    }

    public interface AppInBackgroundListener {
        void onAppInBackground();
    }

    private AppInForegroundListener mAppInForegroundListener;
    private AppInBackgroundListener mAppInBackgroundListener;

    /**
     * Number of activities between onStart and onStop. When switching from A to B, B starts before
     * A stops, so the count goes 1, 2, 1 and no background event fires.
     */
    private int mActivitiesStarted = 0;

    public void setAppInForegroundListener(AppInForegroundListener appInForegroundListener) {
        mAppInForegroundListener = appInForegroundListener;
    }

    public void setAppInBackgroundListener(AppInBackgroundListener appInBackgroundListener) {
        mAppInBackgroundListener = appInBackgroundListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mActivitiesStarted == 0 && mAppInForegroundListener != null) {
            mAppInForegroundListener.onAppInForeground();
        }

        mActivitiesStarted++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mActivitiesStarted--;

        if (mActivitiesStarted == 0 && mAppInBackgroundListener != null) {
            mAppInBackgroundListener.onAppInBackground();
        }
    }
}
