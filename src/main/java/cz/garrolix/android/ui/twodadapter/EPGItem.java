/*
 * Custom-drawn EPG cell whose look depends on an even/odd row flag and on one of four states set
 * by the mark methods. The caller sets the state and then calls redraw, which stores the
 * programme's text and invalidates. onDraw paints the background, a divider on the right edge, the
 * two text lines and, for the programme airing now, a progress bar. The mark methods and setEven
 * do not invalidate, so their effect shows only when the view is next drawn, for example after
 * redraw.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.model.Program;

/**
 * One programme cell of the 2-D EPG: title and time range on the row's even or odd background,
 * with a progress bar under the programme airing now. Programmes of PIN-locked channels show no
 * title.
 */
public class EPGItem extends View {

    /**
     * All colours are read once from style resources in the constructor and never re-read.
     */
    private final int mEvenColor;
    private final int mOddColor;
    private final int mPlayingColor;
    private final int mLineColor;
    private final int mTitleColor;
    private final int mTimeColor;
    private final int mDisabledColor;
    private final int mProgressColor;
    private final Paint mFill = new Paint();
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTimePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float mPadding;
    private final float mLineWidth;
    private final float mProgressHeight;

    private boolean mEven;
    private boolean mDisabled;
    private boolean mPlaying;
    private double mPercentage = -1; // < 0: not airing now
    private String mTitle = "";
    private String mTime = "";

    public EPGItem(Context context) {
        super(context);
        StyledResourceProvider styles = new StyledResourceProvider(context);
        mEvenColor = styles.getBackgroundColorResource(R.style.Background_EPGEven);
        mOddColor = styles.getBackgroundColorResource(R.style.Background_EPGOdd);
        mPlayingColor = styles.getBackgroundColorResource(R.style.Background_Active_EPGChannel);
        mLineColor = styles.getBackgroundColorResource(R.style.Background_Dark_EPG);
        mTitleColor = styles.getTextColorResource(R.style.Text_Main_ChannelRow);
        mTimeColor = styles.getTextColorResource(R.style.Text_Other);
        mDisabledColor = styles.getTextColorResource(R.style.Text_Disabled_PVRTitle);
        mProgressColor = styles.getGenericColorResource(R.style.Color_EPGProgressBar);
        mPadding = dp(6);
        // At least one pixel, so the divider does not vanish on low-density screens.
        mLineWidth = Math.max(1, dp(1));
        mProgressHeight = dp(3);
        // Text sizes are in sp, so they follow the user's font scale.
        mTitlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setEven(boolean even) {
        mEven = even;
    }

    /**
     * Each mark method sets all three state fields, so the last one called wins.
     */
    public void markAsDisabled() {
        mDisabled = true;
        mPlaying = false;
        mPercentage = -1;
    }

    public void markAsPlaying() {
        mDisabled = false;
        mPlaying = true;
        mPercentage = -1;
    }

    /**
     * percentage runs from 0 to 100. Values above 100 are drawn as 100, and values below 0 draw no
     * bar.
     */
    public void markAsCurrent(double percentage) {
        mDisabled = false;
        mPlaying = false;
        mPercentage = percentage;
    }

    public void markAsNotCurrent() {
        mDisabled = false;
        mPlaying = false;
        mPercentage = -1;
    }

    public void redraw(Program program, boolean pinLocked) {
        // A locked programme, or a null title, shows an empty title; the time range is still
        // shown.
        mTitle = pinLocked || program.title == null ? "" : program.title;
        // startTime and endTime must be non-null. They are formatted as 24-hour hours and minutes,
        // for example 20:15 - 21:45.
        mTime = program.startTime.toString("HH:mm") + " - " + program.endTime.toString("HH:mm");
        // The text is drawn, so accessibility reads it from here.
        setContentDescription(mTitle);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // The playing colour takes precedence over the even/odd colour.
        mFill.setColor(mPlaying ? mPlayingColor : mEven ? mEvenColor : mOddColor);
        canvas.drawRect(0, 0, width, height, mFill);
        mFill.setColor(mLineColor);
        // Divider stripe, mLineWidth wide, along the right edge.
        canvas.drawRect(width - mLineWidth, 0, width, height, mFill);

        // Text space is the width minus padding on both sides and the divider. For example, width
        // 120 with padding 18 and a 3 px line leaves 81 px. Cells with no space left draw no text.
        float textWidth = width - 2 * mPadding - mLineWidth;
        if (textWidth > 0) {
            mTitlePaint.setColor(mDisabled ? mDisabledColor : mTitleColor);
            mTimePaint.setColor(mDisabled ? mDisabledColor : mTimeColor);
            // The title baseline sits half a padding above the vertical centre; the time baseline
            // sits one time-text size below the centre.
            float titleBaseline = height / 2f - mPadding / 2;
            float timeBaseline = height / 2f + mTimePaint.getTextSize();
            // Text too long for the space is cut with an ellipsis at the end.
            canvas.drawText(TextUtils.ellipsize(mTitle, mTitlePaint, textWidth, TextUtils.TruncateAt.END).toString(),
                    mPadding, titleBaseline, mTitlePaint);
            canvas.drawText(TextUtils.ellipsize(mTime, mTimePaint, textWidth, TextUtils.TruncateAt.END).toString(),
                    mPadding, timeBaseline, mTimePaint);
        }

        if (mPercentage >= 0) {
            mFill.setColor(mProgressColor);
            // The bar spans the cell minus the divider: 40% of a 203 px cell with a 3 px line is
            // 80 px.
            float progressWidth = (float) (Math.min(100, mPercentage) * (width - mLineWidth) / 100);
            canvas.drawRect(0, height - mProgressHeight, progressWidth, height, mFill);
        }
    }
}
