/*
 * Lays items out in a grid whose column count follows its measured width. Each measure divides
 * that width by the column width and sets the GridLayoutManager's span count, never below one. The
 * column width comes from android:columnWidth in XML or from setColumnWidth.
 */
package cz.garrolix.android.vod.screens.entries;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Grid RecyclerView that fits as many columns of android:columnWidth as its width allows. Without
 * a column width it shows a single column.
 */
public class AutofitRecyclerView extends RecyclerView {

    private final GridLayoutManager mManager;
    /**
     * Column width in pixels. A value of -1 or 0 leaves the span count unchanged, which is 1 from
     * the start.
     */
    private int mColumnWidth = -1;

    public AutofitRecyclerView(Context context) {
        this(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads only the platform columnWidth attribute, which is index 0 below.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            mColumnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        mManager = new GridLayoutManager(context, 1);
        setLayoutManager(mManager);
    }

    public void setColumnWidth(int columnWidth) {
        mColumnWidth = columnWidth;
        // requestLayout makes onMeasure recompute the span count.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (mColumnWidth > 0) {
            // For example, a width of 1000 with 300 px columns gives 3 columns, while a width of
            // 200 gives 0, which is raised to 1.
            mManager.setSpanCount(Math.max(1, getMeasuredWidth() / mColumnWidth));
        }
    }
}
