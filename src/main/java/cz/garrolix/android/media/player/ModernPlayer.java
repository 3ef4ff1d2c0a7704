/*
 * Common contract for the media back ends: callers register completion, prepared and error
 * listeners, start an item with play(), then control it with seek, pause, stop and audio track
 * calls. Positions and durations are in milliseconds.
 */
package cz.garrolix.android.media.player;

import android.net.Uri;

import cz.garrolix.android.core.media.MediaPlayback;

import java.util.List;
import java.util.Locale;

public interface ModernPlayer {

    public interface OnCompletionListener {
        void onCompletion(ModernPlayer mp);
    }

    public interface OnPreparedListener {
        void onPrepared(ModernPlayer mp);
    }

    public interface OnErrorListener {
        /**
         * extra is an Object so a back end can pass more than a number; IjkPlayer passes its int
         * error code.
         */
        void onError(ModernPlayer mp, int what, Object extra);
    }

    void setOnCompletionListener(OnCompletionListener listener);
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnErrorListener(OnErrorListener listener);

    /**
     * releaseTarget decides whether the target state is reset too; IjkPlayer keeps it when false.
     */
    void release(boolean releaseTarget);

    void play(Uri uri, boolean widevine, int startMs, boolean initCodecSettings, MediaPlayback logScope);
    void resume();

    void seekTo(int startMs); // ms
    void pause();
    void stop();
    int toggleAspectRatio();
    boolean isIdle();
    boolean isPlaying();
    boolean isPaused();
    boolean isError();
    List<Locale> listAudioTracks();
    void selectAudioTrack(int index);
    int getSelectedAudioTrack();

    int getPosition(); // ms
    int getDuration(); // milliseconds
}
