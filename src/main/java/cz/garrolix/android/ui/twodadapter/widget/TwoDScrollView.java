/*
 * Scrolls a single child that may be larger than this view on both axes at once: the child is
 * measured at its own size, a drag moves the scroll offset by the finger's motion, and a fast
 * enough release starts an OverScroller fling that computeScroll advances frame by frame. Every
 * offset goes through scrollTo, which clamps it to the child's extent, so drags, flings and
 * outside callers all stop at the edges. onInterceptTouchEvent takes the gesture from the children
 * once the finger passes the touch slop or lands on a running fling, and onTouchEvent then drives
 * the scroll. Both methods feed one shared VelocityTracker, which is released on up or cancel.
 */
package cz.garrolix.android.ui.twodadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A FrameLayout whose single child may be larger than itself in both directions; it is dragged
 * and flung horizontally and vertically at once.
 */
public class TwoDScrollView extends FrameLayout {

    /**
     * Runs flings; computeScroll reads its current position each frame.
     */
    private final OverScroller mScroller;
    /**
     * How far in pixels a finger must move before a touch counts as a drag.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Created lazily by trackVelocity, cleared on each ACTION_DOWN, and recycled and nulled on up
     * or cancel.
     */
    private VelocityTracker mVelocityTracker;
    /**
     * Last touch position; each move scrolls by the difference from it.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Whether the gesture has been taken from the children.
     */
    private boolean mDragging;

    public TwoDScrollView(Context context) {
        this(context, null);
    }

    public TwoDScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * A fixed size in the child's layout params is used exactly, while a negative size
     * (MATCH_PARENT or WRAP_CONTENT) gives UNSPECIFIED so the child picks its own size; widthUsed
     * and heightUsed are ignored.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The content is measured at its own size, not limited by this view.
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified,
                lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified);
    }

    /**
     * How far the child is wider than this view. For example, a 3000 px child in a 1080 px view
     * gives 1920. The result is 0 with no child or with a narrower child.
     */
    private int getMaxScrollX() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private int getMaxScrollY() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps both offsets into 0..max. With a max of 1920, x = -50 becomes 0 and x = 2500
        // becomes 1920.
        super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), Math.max(0, Math.min(y, getMaxScrollY())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                // A touch that lands on a running fling stops it and is taken as a drag at once,
                // so the children never see that touch.
                mDragging = !mScroller.isFinished();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the slop on either axis starts the drag. The position is reset
                // here so the first scroll step does not jump by the slop distance.
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop || Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Moves are tracked before interception too, so the velocity at release includes them.
        trackVelocity(ev);
        // Returning true sends the rest of the gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving right makes x grow and the delta negative, so the offset falls
                // and the content follows the finger; the cast truncates toward zero.
                scrollBy((int) (mLastX - ev.getX()), (int) (mLastY - ev.getY()));
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated because the scroll offset moves opposite to the finger.
                int vx = (int) -mVelocityTracker.getXVelocity();
                int vy = (int) -mVelocityTracker.getYVelocity();
                // A fling starts if either axis exceeds the minimum, within the same bounds that
                // scrollTo uses.
                if (Math.abs(vx) > mMinFlingVelocity || Math.abs(vy) > mMinFlingVelocity) {
                    mScroller.fling(getScrollX(), getScrollY(), vx, vy, 0, getMaxScrollX(), 0, getMaxScrollY());
                    // Schedules computeScroll for the next frame.
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Always consumes the event, so the later events of the gesture keep arriving here.
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling ends, which stops the frame loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
