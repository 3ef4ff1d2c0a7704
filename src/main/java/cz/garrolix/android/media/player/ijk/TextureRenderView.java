/*
 * Lets a media player draw into this view and sizes the view to the video. The player gets its
 * output Surface through the anonymous holder, which wraps the view's current SurfaceTexture. The
 * constructor registers the view as its own SurfaceTextureListener, and through it the registered
 * render callbacks learn when the texture is created, resized or destroyed. mWidth and mHeight
 * keep the last reported size, so a callback added late is told about an existing texture at once.
 * Measuring is handed to MeasureHelper, and each change of video size, sample aspect ratio or
 * aspect mode requests a new layout.
 */
package cz.garrolix.android.media.player.ijk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * TextureView render target of the ijk player: the player draws on a Surface made from the
 * view's SurfaceTexture. Unlike the SurfaceView it can be rotated.
 */
public class TextureRenderView extends TextureView implements IRenderView, TextureView.SurfaceTextureListener {

    private final MeasureHelper mMeasureHelper = new MeasureHelper();
    /**
     * Copy-on-write, so the listener loops can keep iterating while a callback adds or removes
     * itself during a notification.
     */
    private final List<IRenderCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final ISurfaceHolder mSurfaceHolder = new ISurfaceHolder() {
        private Surface mSurface;
        private SurfaceTexture mSurfaceTexture;

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp == null) {
                return;
            }
            SurfaceTexture texture = getSurfaceTexture();
            // A new Surface is made only when none exists yet or the view now has a different
            // SurfaceTexture. The old Surface is released first, so repeated binds with the same
            // texture reuse one Surface.
            if (texture != null && (mSurface == null || mSurfaceTexture != texture)) {
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = new Surface(texture);
                mSurfaceTexture = texture;
            }
            // With no texture yet the player gets null, so it has no target until the texture
            // becomes available.
            mp.setSurface(texture == null ? null : mSurface);
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return TextureRenderView.this;
        }
    };

    private int mWidth;
    private int mHeight;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public ISurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Non-positive sizes, such as 0 x 1080 before the first frame is known, are ignored and
        // the previous size stays.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        setRotation(degree);
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mMeasureHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMeasureHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    @Override
    public void addRenderCallback(@NonNull IRenderCallback callback) {
        mCallbacks.add(callback);
        // Without this, a callback added after the texture became available would never hear of
        // it, since onSurfaceTextureAvailable has already run.
        if (getSurfaceTexture() != null) {
            callback.onSurfaceCreated(mSurfaceHolder, mWidth, mHeight);
            callback.onSurfaceChanged(mSurfaceHolder, 0, mWidth, mHeight);
        }
    }

    @Override
    public void removeRenderCallback(@NonNull IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceCreated(mSurfaceHolder, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceChanged(mSurfaceHolder, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceDestroyed(mSurfaceHolder);
        }
        // Returning true tells TextureView that it may release the SurfaceTexture itself once this
        // method returns.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
