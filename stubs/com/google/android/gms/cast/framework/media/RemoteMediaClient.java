// Stands in for the Cast framework's RemoteMediaClient.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// The player of a Cast device, which decodes nothing. load() buffers, then plays (autoplay, or a
// play() meanwhile) or pauses; the position runs with SystemClock.elapsedRealtime() while playing.
// Status updates, progress and results come on the main looper.
public class RemoteMediaClient {

    /**
     * Only onStatusUpdated is ever called here. The Cast SDK also sends the other callbacks.
     */
    public interface Listener {

        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface ProgressListener {

        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
    }

    private static final MediaChannelResult SUCCESS = () -> Status.RESULT_SUCCESS;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final Map<ProgressListener, Runnable> mProgressListeners = new HashMap<>();
    private MediaStatus mStatus;
    private boolean mPlayWhenReady;
    private long mPosition;
    private long mStartedAt;

    /**
     * None of these methods checks the thread, while the Cast SDK requires the main thread.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions options) {
        mPlayWhenReady = options.getAutoplay();
        setStatus(mediaInfo, MediaStatus.PLAYER_STATE_BUFFERING, 0);
        MediaStatus loading = mStatus;
        mHandler.post(() -> {
            if (mStatus == loading) {
                setStatus(mediaInfo, mPlayWhenReady ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, 0);
            }
        });
        // Results here are already complete and successful. The Cast SDK's complete only when the
        // receiver answers, and they can fail.
        return PendingResults.immediatePendingResult(SUCCESS);
    }

    public PendingResult<MediaChannelResult> play() {
        mPlayWhenReady = true;
        if (isPaused()) {
            setStatus(mStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_PLAYING, mPosition);
        }
        return PendingResults.immediatePendingResult(SUCCESS);
    }

    public PendingResult<MediaChannelResult> pause() {
        mPlayWhenReady = false;
        if (isPlaying()) {
            setStatus(mStatus.getMediaInfo(), MediaStatus.PLAYER_STATE_PAUSED, getApproximateStreamPosition());
        }
        return PendingResults.immediatePendingResult(SUCCESS);
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        if (mStatus != null) {
            setStatus(mStatus.getMediaInfo(), mStatus.getPlayerState(), position);
        }
        return PendingResults.immediatePendingResult(SUCCESS);
    }

    private void setStatus(MediaInfo mediaInfo, int playerState, long position) {
        mStatus = new MediaStatus(mediaInfo, playerState, MediaStatus.IDLE_REASON_NONE);
        mPosition = position;
        mStartedAt = SystemClock.elapsedRealtime();
        mHandler.post(() -> {
            for (Listener listener : mListeners) {
                listener.onStatusUpdated();
            }
        });
    }

    public MediaStatus getMediaStatus() {
        return mStatus;
    }

    public MediaInfo getMediaInfo() {
        return mStatus == null ? null : mStatus.getMediaInfo();
    }

    public int getPlayerState() {
        return mStatus == null ? MediaStatus.PLAYER_STATE_IDLE : mStatus.getPlayerState();
    }

    public boolean isPlaying() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING;
    }

    public boolean isPaused() {
        return getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED;
    }

    public long getApproximateStreamPosition() {
        // While playing, the position keeps growing, because media never finishes here and no
        // IDLE_REASON_FINISHED status is ever set.
        return isPlaying() ? mPosition + SystemClock.elapsedRealtime() - mStartedAt : mPosition;
    }

    public long getStreamDuration() {
        return mStatus == null ? 0 : mStatus.getMediaInfo().getStreamDuration();
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Tells the listener the position every periodMs while playing. */
    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        // Adding a listener again replaces its period and returns true. The Cast SDK returns false
        // for a listener already added.
        removeProgressListener(listener);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (isPlaying()) {
                    listener.onProgressUpdated(getApproximateStreamPosition(), getStreamDuration());
                }
                mHandler.postDelayed(this, periodMs);
            }
        };
        mProgressListeners.put(listener, tick);
        mHandler.postDelayed(tick, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        Runnable tick = mProgressListeners.remove(listener);
        if (tick != null) {
            mHandler.removeCallbacks(tick);
        }
    }
}
