/*
 * Wraps another ModernPlayer so that every start and seek is done by restarting the inner player
 * at 0 on a stream URI whose "position" parameter carries the offset in whole seconds, instead of
 * seeking inside the stream. mSeekTo keeps that offset in milliseconds, and getPosition adds the
 * inner player's own elapsed time to it while the inner player plays. play builds the first URI,
 * pause folds the played time into mSeekTo and rewrites the URI, and resume restarts from that
 * URI. Track, listener, state and lifecycle calls pass straight through to the inner player.
 */
package cz.garrolix.android.media.player;

import android.net.Uri;

import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.media.Util;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ProgressivePlayer implements ModernPlayer {

    /**
     * Inner player that receives every call; it only ever sees position 0.
     */
    private ModernPlayer mPlayer;
    /**
     * Last stream URI with the offset applied; it stays null until play is first called.
     */
    private Uri mUri;
    /**
     * Offset of the stream start in milliseconds. getPosition adds the inner player's position to
     * it while the inner player plays.
     */
    private int mSeekTo;
    private boolean mHasDrm;

    public ProgressivePlayer(ModernPlayer player) {
        mPlayer = player;
    }

    @Override
    public void play(Uri videoUri, boolean hasDrm, int position, boolean renewSession, MediaPlayback mediaPlayback) {
        // Integer division drops the sub-second part, e.g. 65500 ms becomes 65, while mSeekTo
        // keeps the full 65500.
        int seconds = position / 1000;
        mUri = Util.replaceUriParameter(videoUri, "position", String.valueOf(seconds));
        Timber.d("Radio url in play " + videoUri.toString() + " seekTo " + position + " stringValue " + String.valueOf(seconds));
        mSeekTo = position;
        mHasDrm = hasDrm;
        // The inner player starts at 0 because the offset is already in the URI, and null is
        // passed in place of mediaPlayback.
        mPlayer.play(mUri, hasDrm, 0, renewSession, null);
    }

    @Override
    public void resume() {
        Timber.d("Resume in progressivePlayer");
        // Restarts from the URI that pause last rewrote, so playback continues near where it
        // stopped, without a session renewal.
        mPlayer.play(mUri, mHasDrm, 0, false, null);
    }

    @Override
    public void seekTo(int i) {
        // A seek replaces the offset rather than adding to it, e.g. seekTo(120000) puts 120 in the
        // URI whatever was played before.
        mSeekTo = i;
        mUri = Util.replaceUriParameter(mUri, "position", String.valueOf(mSeekTo / 1000));
        Timber.d("Radio url in seekTo " + mUri.toString() + " seekTo " + mSeekTo + " stringValue " + String.valueOf(mSeekTo / 1000));
        mPlayer.play(mUri, mHasDrm, 0, false, null);

    }

    @Override
    public void pause() {
        // Adds the time played since the last restart, e.g. an offset of 60000 after playing 5000
        // becomes 65000. A second pause adds nothing.
        if (mPlayer.isPlaying()) {
            mSeekTo += mPlayer.getPosition();
        }
        mUri = Util.replaceUriParameter(mUri, "position", String.valueOf(mSeekTo / 1000));
        Timber.d("Radio url in pause " + mUri.toString() + " seekTo " + mSeekTo + " stringValue " + String.valueOf(mSeekTo / 1000));
        mPlayer.pause();
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public boolean isPaused() {
        Timber.d("progressivePlayer is Paused " + mPlayer.isPaused());
        return mPlayer.isPaused();
    }

    @Override
    public boolean isIdle() {
        return mPlayer.isIdle();
    }

    @Override
    public boolean isError() {
        return mPlayer.isError();
    }

    @Override
    public void release(boolean i) {
        mPlayer.release(i);
    }

    @Override
    public int getPosition() {
        // While playing, e.g. an offset of 60000 plus 3000 from the inner player gives 63000; when
        // not playing, only the stored offset is returned.
        return mPlayer.isPlaying() ? mSeekTo + mPlayer.getPosition() : mSeekTo;
    }

    @Override
    public int getDuration() {
        return  mPlayer.getDuration();
    }

    @Override
    public List<Locale> listAudioTracks() {
        return mPlayer.listAudioTracks();
    }

    @Override
    public int getSelectedAudioTrack() {
        return mPlayer.getSelectedAudioTrack();
    }

    @Override
    public void selectAudioTrack(int trackSelectionId) {
        // Read before the restart, because play resets the inner position to 0 and would lose the
        // elapsed time.
        int previousPosition = getPosition();
        mPlayer.selectAudioTrack(trackSelectionId);
        play(mUri, mHasDrm, previousPosition, false, null);
    }

    @Override
    public int toggleAspectRatio() {
        return mPlayer.toggleAspectRatio();
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        mPlayer.setOnCompletionListener(onCompletionListener);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mPlayer.setOnPreparedListener(onPreparedListener);
    }

    @Override
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mPlayer.setOnErrorListener(onErrorListener);
    }
}
