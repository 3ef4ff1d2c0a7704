/*
 * The render view pushes video size, sample aspect ratio and aspect mode in through the setters.
 * Each doMeasure() call turns them plus the parent's specs into a size and stores it for the two
 * getters. Before the first doMeasure() both getters return 0.
 */
package cz.garrolix.android.media.player.ijk;

import android.view.View;

import javax.inject.Inject;

/**
 * Works out a render view's size from the parent's measure specs, the video size, its sample
 * aspect ratio and the aspect mode (IRenderView.AR_*).
 */
public class MeasureHelper {

    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Sample aspect defaults to 1:1, so pixels count as square until a real ratio is set.
     */
    private int mVideoSarNum = 1;
    private int mVideoSarDen = 1;
    /**
     * Fit parent is the starting mode, which matches the first entry of AspectRatioList.
     */
    private int mAspectRatio = IRenderView.AR_ASPECT_FIT_PARENT;

    private int mMeasuredWidth;
    private int mMeasuredHeight;

    @Inject
    public MeasureHelper() {
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mVideoSarNum = videoSarNum;
        mVideoSarDen = videoSarDen;
    }

    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fallback used when any video or spec dimension is 0. getDefaultSize gives the spec size
        // for AT_MOST and EXACTLY, and the video size for UNSPECIFIED.
        int width = View.getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(mVideoHeight, heightMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Match parent takes the spec area exactly, ignoring the video's shape and any unknown
        // sizes.
        if (mAspectRatio == IRenderView.AR_MATCH_PARENT) {
            width = specWidth;
            height = specHeight;
        } else if (mVideoWidth > 0 && mVideoHeight > 0 && specWidth > 0 && specHeight > 0) {
            float ratio;
            if (mAspectRatio == IRenderView.AR_16_9_FIT_PARENT) {
                ratio = 16f / 9f;
            } else if (mAspectRatio == IRenderView.AR_4_3_FIT_PARENT) {
                ratio = 4f / 3f;
            } else {
                // Display aspect is width times SAR divided by height. For example, 720x576 with
                // SAR 16:15 gives 720*16/15/576 = 768/576 ≈ 1.333.
                ratio = (float) mVideoWidth * mVideoSarNum / mVideoSarDen / mVideoHeight;
            }
            // Fit keeps the whole picture inside the area, fill covers the area and overflows it.
            boolean widthBound = ratio > (float) specWidth / specHeight;
            if (mAspectRatio == IRenderView.AR_ASPECT_FILL_PARENT) {
                widthBound = !widthBound;
            }
            if (widthBound) {
                width = specWidth;
                height = Math.round(specWidth / ratio);
            } else {
                height = specHeight;
                width = Math.round(specHeight * ratio);
            }
        }

        // Saved for getMeasuredWidth() and getMeasuredHeight(), which the caller reads after this
        // call.
        mMeasuredWidth = width;
        mMeasuredHeight = height;
    }

    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }

    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
}
