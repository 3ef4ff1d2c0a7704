/*
 * Carries the playback that has just finished, or null, to subscribers. The value is fixed at
 * construction and can only be read back.
 */
package cz.garrolix.android.core.event;

import android.support.annotation.Nullable;

import cz.garrolix.android.core.media.MediaPlayback;

/**
 * Event indicating that a media playback has been completed
 */
public class PlaybackCompletedEvent {

    @Nullable
    private final MediaPlayback mPlayback;

    public PlaybackCompletedEvent(@Nullable MediaPlayback playback) {
        mPlayback = playback;
    }

    @Nullable
    public MediaPlayback getPlayback() {
        return mPlayback;
    }
}
