/*
 * While locked, this layout blocks touches to its children and offers a temporary unlock button.
 * The button is created on the first locked tap and placed centred on top. A delayed runnable
 * hides it after the timeout, and each new tap restarts that timer. The layout stays locked until
 * setLocked(false) is called.
 */
package cz.garrolix.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cz.garrolix.android.core.event.LockScreenEvent;
import cz.garrolix.android.core.util.BusProvider;

/**
 * While locked, no touch reaches the children. A touch (or onTouchEvent(null), used for the back
 * key) shows an unlock button for a few seconds; tapping it posts LockScreenEvent(false).
 */
public class FrameLockLayout extends FrameLayout {

    /**
     * How long the unlock button stays visible after the last locked tap.
     */
    private static final long UNLOCK_BUTTON_TIMEOUT_MS = 3000;

    private boolean mLocked;
    private ImageView mUnlockButton;
    /**
     * Posted only after the button exists, so mUnlockButton is set when this runs.
     */
    private final Runnable mHideUnlockButton = () -> mUnlockButton.setVisibility(GONE);

    public FrameLockLayout(Context context) {
        super(context);
    }

    public FrameLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
        if (mUnlockButton != null) {
            // Any pending hide is cancelled and the button hidden, whether locking or unlocking.
            removeCallbacks(mHideUnlockButton);
            mUnlockButton.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, every event is intercepted and comes to onTouchEvent here instead of to a
        // child.
        return mLocked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mLocked) {
            return super.onTouchEvent(event);
        }
        // Only finger-up, or a null event, reacts; down and move events are swallowed. A null
        // event never counts as a tap on the button and only shows it.
        if (event == null || event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event != null && mUnlockButton != null && mUnlockButton.getVisibility() == VISIBLE) {
                Rect hit = new Rect();
                mUnlockButton.getHitRect(hit);
                // The hit rect is in this layout's coordinates, the same as the event's x and y.
                if (hit.contains((int) event.getX(), (int) event.getY())) {
                    return mUnlockButton.performClick();
                }
            }
            showUnlockButton();
        }
        // Consuming every locked event, ACTION_DOWN included, keeps the gesture coming here so
        // that ACTION_UP arrives.
        return true;
    }

    private void showUnlockButton() {
        if (mUnlockButton == null) {
            mUnlockButton = new ImageView(getContext());
            mUnlockButton.setImageResource(android.R.drawable.ic_lock_lock);
            mUnlockButton.setContentDescription("Unlock");
            mUnlockButton.setOnClickListener(v -> BusProvider.getInstance().post(new LockScreenEvent(false)));
            addView(mUnlockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // bringToFront keeps the button above children added after it.
        mUnlockButton.bringToFront();
        mUnlockButton.setVisibility(VISIBLE);
        removeCallbacks(mHideUnlockButton);
        postDelayed(mHideUnlockButton, UNLOCK_BUTTON_TIMEOUT_MS);
    }
}
