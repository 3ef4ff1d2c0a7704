/*
 * Keeps state shared by player backends: the URI, the current and target states, a seek position
 * to apply once prepared, and the video and surface sizes with rotation. Subclasses own the real
 * player and report through playerNotNull() whether it exists. The state queries combine that with
 * mCurrentState, so a missing player reads as idle, never as playing or paused.
 */
package cz.garrolix.android.media.player;

import android.content.Context;
import android.net.Uri;

/**
 * State shared by the ExoPlayer and ijkplayer backends. mCurrentState and mTargetState hold -1
 * (error), 0 (idle), 1 (preparing), 2 (prepared), 3 (playing) or 4 (paused).
 */
public abstract class AbstractModernPlayer implements ModernPlayer {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;

    protected final Context mAppContext;
    protected Uri mUri;
    protected int mCurrentState = STATE_IDLE;
    protected int mTargetState = STATE_IDLE;
    protected int mSeekWhenPrepared; // ms
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected int mSurfaceWidth;
    protected int mSurfaceHeight;
    protected int mVideoRotationDegree;

    public AbstractModernPlayer(Context context) {
        // Keeping the application context rather than the given one avoids holding an activity
        // beyond its life.
        mAppContext = context.getApplicationContext();
    }

    protected abstract boolean playerNotNull();

    @Override
    public boolean isIdle() {
        // Without a player this is true whatever the state; for example, state 3 with no player
        // still gives true.
        return !playerNotNull() || mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isError() {
        // This check alone ignores playerNotNull(), so state -1 reads as an error even with no
        // player.
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isPlaying() {
        return playerNotNull() && mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return playerNotNull() && mCurrentState == STATE_PAUSED;
    }
}
