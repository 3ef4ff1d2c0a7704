// Stands in for the Cast SDK's MediaStatus: the player state of a Cast device.
package com.google.android.gms.cast;

public final class MediaStatus {

    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int PLAYER_STATE_BUFFERING = 4;

    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;

    private final MediaInfo mMediaInfo;
    private final int mPlayerState;
    private final int mIdleReason;

    /**
     * This constructor is public here. The Cast SDK builds MediaStatus only from receiver
     * messages.
     */
    public MediaStatus(MediaInfo mediaInfo, int playerState, int idleReason) {
        mMediaInfo = mediaInfo;
        mPlayerState = playerState;
        mIdleReason = idleReason;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public int getIdleReason() {
        return mIdleReason;
    }
}
