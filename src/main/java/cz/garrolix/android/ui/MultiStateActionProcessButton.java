package cz.garrolix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with a process indicator along its bottom edge. setProgress(0) is the idle state; 1 to
 * 99 mean "in progress": ENDLESS mode then runs an endless sweep, PROGRESS mode shows that
 * percentage. 100 (done) and negative values (error) show no indicator.
 */
public class MultiStateActionProcessButton extends Button {

    public enum Mode {
        PROGRESS, ENDLESS
    }

    private static final long SWEEP_DURATION_MS = 1200;

    private final Paint mPaint = new Paint();
    private Mode mMode = Mode.ENDLESS;
    private int mProgress;

    public MultiStateActionProcessButton(Context context) {
        super(context);
    }

    public MultiStateActionProcessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(Mode mode) {
        mMode = mode;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mProgress <= 0 || mProgress >= 100) {
            return;
        }
        int width = getWidth();
        int bottom = getHeight() - getPaddingBottom() / 2;
        float top = bottom - 4 * getResources().getDisplayMetrics().density;
        mPaint.setColor(getCurrentTextColor());
        if (mMode == Mode.PROGRESS) {
            canvas.drawRect(0, top, width * mProgress / 100f, bottom, mPaint);
        } else {
            // A third of the width sweeps from left to right.
            float fraction = (SystemClock.uptimeMillis() % SWEEP_DURATION_MS) / (float) SWEEP_DURATION_MS;
            float left = (fraction * 4 / 3 - 1f / 3) * width;
            canvas.drawRect(Math.max(0, left), top, Math.min(width, left + width / 3f), bottom, mPaint);
            postInvalidateOnAnimation();
        }
    }
}
