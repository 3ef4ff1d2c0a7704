/*
 * Once inflation finishes, finds the preview seek bar anywhere among its descendants and listens
 * to it. A drag flag is set by the start event and cleared by the stop event. Each user progress
 * change, when previews are enabled, asks the loader for that position. While dragging, or in TV
 * mode, it also shows the preview frame and moves it horizontally over the thumb. Stopping the
 * drag, or disabling previews, hides the frame again.
 */
package cz.garrolix.android.seekbarpreview.library;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.rubensousa.previewseekbar.base.PreviewLoader;
import com.github.rubensousa.previewseekbar.base.PreviewView;

import cz.garrolix.android.R;
import cz.garrolix.android.seekbarpreview.PreviewSeekBarStv;

/**
 * Holds a PreviewSeekBarStv and a preview frame (the parent of R.id.previewImage). While the
 * thumb is dragged and previews are enabled, the frame is shown above the thumb and the loader is
 * asked for the image of each position the user moves to.
 */
public class PreviewSeekLayout extends RelativeLayout implements PreviewView.OnPreviewChangeListener {

    private PreviewLoader mPreviewLoader;
    private PreviewSeekBarStv mSeekBar;
    private View mPreviewFrame;
    private boolean mShowPreview;
    /**
     * When set, the frame is shown for user progress changes even when no drag has started.
     */
    private boolean mAndroidTV;
    private boolean mDragging;

    public PreviewSeekLayout(Context context) {
        super(context);
    }

    public PreviewSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSeekBar = findSeekBar(this);
        View image = findViewById(R.id.previewImage);
        if (image != null) {
            // If the image sits directly in this layout, it is the frame itself; otherwise its
            // parent is moved and shown as a whole.
            mPreviewFrame = image.getParent() == this ? image : (View) image.getParent();
            // INVISIBLE rather than GONE keeps the frame laid out, so its width is known when
            // moveFrameOverThumb reads it.
            mPreviewFrame.setVisibility(INVISIBLE);
        }
        // Without a seek bar no events arrive, and the layout stays passive.
        if (mSeekBar != null) {
            mSeekBar.addOnPreviewChangeListener(this);
        }
    }

    /**
     * Depth-first search in child order. The first match wins, and null means there is none.
     */
    private static PreviewSeekBarStv findSeekBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PreviewSeekBarStv) {
                return (PreviewSeekBarStv) child;
            } else if (child instanceof ViewGroup) {
                PreviewSeekBarStv found = findSeekBar((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        mPreviewLoader = previewLoader;
    }

    public void setShowPreview(boolean showPreview) {
        mShowPreview = showPreview;
        // Turning previews off also hides a frame that is showing right now.
        if (!showPreview && mPreviewFrame != null) {
            mPreviewFrame.setVisibility(INVISIBLE);
        }
    }

    public void setAndroidTV(boolean androidTV) {
        mAndroidTV = androidTV;
    }

    @Override
    public void onStartPreview(PreviewView previewView) {
        mDragging = true;
    }

    @Override
    public void onPreview(PreviewView previewView, int progress, boolean fromUser) {
        // Changes made in code, and all changes while previews are off, are ignored.
        if (!fromUser || !mShowPreview) {
            return;
        }
        if (mPreviewLoader != null) {
            // The loader receives the raw progress and the bar's max, not a time.
            mPreviewLoader.loadPreview(progress, mSeekBar.getMax());
        }
        if (mPreviewFrame != null && (mDragging || mAndroidTV)) {
            mPreviewFrame.setVisibility(VISIBLE);
            moveFrameOverThumb(progress);
        }
    }

    @Override
    public void onStopPreview(PreviewView previewView) {
        mDragging = false;
        if (mPreviewFrame != null) {
            mPreviewFrame.setVisibility(INVISIBLE);
        }
    }

    private void moveFrameOverThumb(int progress) {
        // The bar's bounds are converted to this layout's coordinates, so the thumb position and
        // the clamp below use the same origin.
        Rect bar = new Rect(0, 0, mSeekBar.getWidth(), mSeekBar.getHeight());
        offsetDescendantRectToMyCoords(mSeekBar, bar);
        int track = mSeekBar.getWidth() - mSeekBar.getPaddingLeft() - mSeekBar.getPaddingRight();
        // A max of 0 is treated as 1 so the division below never divides by zero.
        int max = Math.max(1, mSeekBar.getMax());
        // Example: a bar at left 20 with width 432 and padding 16 on each side gives a track of
        // 400. Progress 250 of max 1000 then puts the thumb at 20 + 16 + 100 = 136.
        float thumbX = bar.left + mSeekBar.getPaddingLeft() + (float) track * progress / max;
        int frameWidth = mPreviewFrame.getWidth();
        // The frame is centred on the thumb and clamped inside this layout. With a frame width of
        // 160 and a layout width of 480, thumbX 136 gives 56, thumbX 40 gives 0, and thumbX 460
        // gives 320.
        float left = Math.max(0, Math.min(thumbX - frameWidth / 2f, getWidth() - frameWidth));
        // Translation is relative to the frame's laid-out left edge, so subtracting getLeft puts
        // its visual left edge at the computed value.
        mPreviewFrame.setTranslationX(left - mPreviewFrame.getLeft());
    }
}
