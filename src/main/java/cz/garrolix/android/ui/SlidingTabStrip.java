/*
 * Horizontal strip of equally weighted image tabs whose selection is kept as a child index. Adding
 * a tab and tapping one both run select, which restyles every tab and triggers a redraw. The
 * accent-coloured indicator line is then drawn in onDraw under the selected child. Each tab keeps
 * its icon pair as its view tag, so every child must be an ImageView added through
 * addIconTabActive.
 */
package cz.garrolix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.TooltipCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of equally wide icon tabs; the selected one is marked by a line under it and, for an
 * ImageTabActive, by its active icon. A tap selects the tab and reports its position.
 */
public class SlidingTabStrip extends LinearLayout {

    /**
     * Receives the tapped tab's position after the strip has already selected it.
     */
    public interface OnTabClickListener {
        void onTabClicked(int pos);
    }

    /**
     * A tab icon with a second icon shown while the tab is selected.
     */
    public static class ImageTabActive {
        final int mIconRes;
        final int mActiveIconRes;

        public ImageTabActive(@DrawableRes int iconRes, @DrawableRes int activeIconRes) {
            mIconRes = iconRes;
            mActiveIconRes = activeIconRes;
        }
    }

    private final Paint mIndicatorPaint = new Paint();
    /**
     * Indicator thickness: 3dp in pixels, for example 9 px at density 3.
     */
    private final int mIndicatorHeight;
    /**
     * Index of the selected child. It stays 0 until a tab is tapped, even before any tab exists.
     */
    private int mCurrentPosition;
    private OnTabClickListener mOnTabClickListener;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Without this the layout skips onDraw, and the indicator would never be drawn.
        setWillNotDraw(false);
        mIndicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorAccent});
        // Falls back to opaque white when the theme defines no colorAccent.
        mIndicatorPaint.setColor(a.getColor(0, 0xFFFFFFFF));
        a.recycle();
    }

    public void addIconTab(@DrawableRes int iconRes, String tooltip) {
        // The same icon for both states, which select treats as the case to dim while unselected.
        addIconTabActive(new ImageTabActive(iconRes, iconRes), tooltip);
    }

    public void addIconTabActive(ImageTabActive tab, String tooltip) {
        ImageView view = new ImageView(getContext());
        view.setTag(tab);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setContentDescription(tooltip);
        TooltipCompat.setTooltipText(view, tooltip);
        // Captured before addView, so it equals the new child's index.
        final int position = getChildCount();
        view.setOnClickListener(v -> {
            select(position);
            if (mOnTabClickListener != null) {
                mOnTabClickListener.onTabClicked(position);
            }
        });
        // Zero width with weight 1 gives every tab the same share of the strip.
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // Reapplies the current selection so the new tab gets its unselected style.
        select(mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    private void select(int position) {
        mCurrentPosition = position;
        // The casts fail for a child that is not an ImageView tagged with an ImageTabActive.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView view = (ImageView) getChildAt(i);
            ImageTabActive tab = (ImageTabActive) view.getTag();
            boolean selected = i == position;
            view.setSelected(selected);
            view.setImageResource(selected ? tab.mActiveIconRes : tab.mIconRes);
            // A tab without an own active icon is dimmed while not selected.
            view.setAlpha(selected || tab.mActiveIconRes != tab.mIconRes ? 1f : 0.5f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, such as 0 in an empty strip, and then
        // nothing is drawn.
        View selected = getChildAt(mCurrentPosition);
        if (selected != null) {
            // Drawn along the bottom edge, across the selected child's horizontal span.
            canvas.drawRect(selected.getLeft(), getHeight() - mIndicatorHeight, selected.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
