package cz.garrolix.android.media.player.ijk;

import android.support.annotation.NonNull;
import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A view the ijk player renders into. It measures itself from the video size, sample aspect
 * ratio and the chosen aspect mode, and reports its surface through IRenderCallback.
 */
public interface IRenderView {

    int AR_ASPECT_FIT_PARENT = 0; // whole video inside the view, letterboxed
    int AR_ASPECT_FILL_PARENT = 1; // view covered by the video, edges cropped
    int AR_MATCH_PARENT = 3; // video stretched to the view
    int AR_16_9_FIT_PARENT = 4;
    int AR_4_3_FIT_PARENT = 5;

    View getView();

    /**
     * True when playback may only start once the surface has the video's size.
     */
    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(@NonNull IRenderCallback callback);

    void removeRenderCallback(@NonNull IRenderCallback callback);

    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        @NonNull
        IRenderView getRenderView();
    }

    interface IRenderCallback {
        void onSurfaceCreated(@NonNull ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull ISurfaceHolder holder);
    }
}
