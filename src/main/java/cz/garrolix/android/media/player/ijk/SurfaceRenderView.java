/*
 * Relays the SurfaceHolder lifecycle to IRenderCallback listeners. It records whether a surface
 * exists and its last format and size, forwards each create, change and destroy to every
 * registered callback, and replays an existing surface to callbacks added later. Listeners receive
 * one shared ISurfaceHolder, through which they attach a player to this view's holder.
 */
package cz.garrolix.android.media.player.ijk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.View;

import cz.garrolix.android.media.player.SurfaceRenderViewBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * SurfaceView render target of the ijk player: the player draws on the view's SurfaceHolder.
 */
public class SurfaceRenderView extends SurfaceRenderViewBase implements IRenderView, SurfaceHolder.Callback {

    /**
     * Copy-on-write lets a callback add or remove listeners during delivery, because the loops
     * iterate over a snapshot.
     */
    private final List<IRenderCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final ISurfaceHolder mSurfaceHolder = new ISurfaceHolder() {
        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) {
                // A null player is ignored. Otherwise setDisplay() hands this view's holder to the
                // player to draw on.
                mp.setDisplay(getHolder());
            }
        }

        @NonNull
        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }
    };

    private boolean mHasSurface;
    private int mFormat;
    private int mWidth;
    private int mHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        // Measuring is handed to a fresh MeasureHelper through the base class's init.
        init(new MeasureHelper());
        // Without this registration the three SurfaceHolder.Callback methods below would never run
        // and no listener would hear of the surface.
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /** setVideoSize fixes the surface's buffer to the video size; playback waits until the surface has it. */
    @Override
    public boolean shouldWaitForResize() {
        return true;
    }

    @Override
    public void addRenderCallback(@NonNull IRenderCallback callback) {
        mCallbacks.add(callback);
        // A surface that already exists is reported at once.
        if (mHasSurface) {
            // Replays created, then changed, the same order the system uses, so a late listener
            // sees the usual sequence with the last known size.
            callback.onSurfaceCreated(mSurfaceHolder, mWidth, mHeight);
            callback.onSurfaceChanged(mSurfaceHolder, mFormat, mWidth, mHeight);
        }
    }

    @Override
    public void removeRenderCallback(@NonNull IRenderCallback callback) {
        mCallbacks.remove(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        // The size drops to 0 until surfaceChanged() reports it, so a callback added in between
        // receives 0x0 in the replay.
        mWidth = 0;
        mHeight = 0;
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceCreated(mSurfaceHolder, 0, 0);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mFormat = format;
        mWidth = width;
        mHeight = height;
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceChanged(mSurfaceHolder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Format and size are left as they were; clearing this flag alone stops them from being
        // replayed to new callbacks.
        mHasSurface = false;
        for (IRenderCallback callback : mCallbacks) {
            callback.onSurfaceDestroyed(mSurfaceHolder);
        }
    }
}
