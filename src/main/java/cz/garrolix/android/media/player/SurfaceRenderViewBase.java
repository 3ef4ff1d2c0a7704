/*
 * SurfaceView whose measured size comes from an optional MeasureHelper installed through init. The
 * video size, the sample aspect ratio and the aspect mode are forwarded to the helper, then
 * requestLayout triggers onMeasure, which adopts the helper's computed width and height. Without a
 * helper the view measures as a plain SurfaceView, though setVideoSize still fixes the surface
 * buffer size. Rotation is not supported and is only logged.
 */
package cz.garrolix.android.media.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

import cz.garrolix.android.media.player.ijk.MeasureHelper;

public class SurfaceRenderViewBase extends SurfaceView {

    @Nullable
    protected MeasureHelper mMeasureHelper;

    public SurfaceRenderViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurfaceRenderViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceRenderViewBase(Context context) {
        super(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SurfaceRenderViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Until this is called the helper is null, so the aspect setters do nothing and onMeasure uses
     * the default SurfaceView sizing.
     */
    protected void init(MeasureHelper measureHelper) {
        this.mMeasureHelper = measureHelper;
    }

    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored completely, e.g. 0x720 changes neither the helper nor the
        // surface.
        if (width > 0 && height > 0) {
            if (mMeasureHelper != null)
                mMeasureHelper.setVideoSize(width, height);
            // Sizes the surface buffer to the video's pixels whether or not a helper exists; the
            // view's on-screen size is decided separately in onMeasure.
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    public void setVideoSampleAspectRatio(int num, int den) {

        if (mMeasureHelper == null) {
            return;
        }

        // A ratio with a non-positive part, e.g. 0/1, is dropped and the helper keeps its previous
        // value.
        if (num > 0 && den > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(num, den);
            requestLayout();
        }
    }

    public void setVideoRotation(int degree) {
        // Only logs under an empty tag; the view is not changed.
        Log.e("", "SurfaceView doesn't support rotation (" + degree + ")!\n");
    }

    public void setAspectRatio(int aspectRatio) {

        if (mMeasureHelper == null) {
            return;
        }

        mMeasureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mMeasureHelper == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // doMeasure must run first, because the getters below read the results it computes.
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

}
