/*
 * Produces touch listeners that call an OnClickListener once a view has stayed pressed for a given
 * delay. All listeners from one instance share the same ScheduledTask, so pause or any ACTION_UP
 * cancels whichever check is pending.
 */
package cz.garrolix.android.util;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import cz.garrolix.android.utils.ScheduledTask;

import javax.inject.Inject;

public class LongClickListener {

    @Inject
    LongClickListener(@NonNull ScheduledTask task) {
        mCheckTouchTask = task;
    }

    @NonNull
    private final ScheduledTask mCheckTouchTask;

    public View.OnTouchListener getCustomLongClickListener(long millis,
                                                            View.OnClickListener listener) {

        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mCheckTouchTask.runDelayed(millis, () -> {
                    if (v.isPressed())
                        listener.onClick(v);
                });
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                mCheckTouchTask.cancel();
            }
            // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
            // runs.
            return false;
        };
    }

    public void pause() {
        mCheckTouchTask.cancel();
    }
}
