package cz.garrolix.android.core.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto bus whose subscribers are always called on the main thread.
 */
public class MainThreadBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MainThreadBus(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    /**
     * On the main thread the event is delivered at once, from any other thread it is handed to the
     * main looper.
     */
    @Override
    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            postToMain(event);
        }
    }

    /**
     * Always queued on the main looper, even when called from the main thread.
     */
    public void postToMain(Object event) {
        mHandler.post(() -> super.post(event));
    }
}
