// Stands in for ExoPlayer 2's SimpleExoPlayer.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// Decodes nothing. prepare() opens the media it is handed (off the main thread); then the player
// reports buffering/ready/ended or an error, the video size, duration, audio languages and a position
// that runs with SystemClock.elapsedRealtime() while playing. Every event is delivered on the main looper.
public class SimpleExoPlayer implements ExoPlayer {

    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    public interface VideoListener {

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    /**
     * Events always go to the main looper here, while ExoPlayer uses the looper of the thread that
     * created the player.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
    private final TrackSelector trackSelector;
    private List<String> audioLanguages = java.util.Collections.emptyList();
    private final Runnable endCheck = this::checkEnded;
    private VideoListener videoListener;
    private Timeline timeline = Timeline.EMPTY;
    private Format videoFormat;
    private int state = STATE_IDLE;
    private int generation;
    private boolean playWhenReady;
    private long positionMs;
    private long startedAt = -1;
    private long durationMs = C.TIME_UNSET;

    SimpleExoPlayer(DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, TrackSelector trackSelector) {
        this.drmSessionManager = drmSessionManager;
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        int gen = ++generation;
        if (resetPosition) {
            positionMs = 0;
        }
        if (resetState) {
            timeline = Timeline.EMPTY;
            videoFormat = null;
            durationMs = C.TIME_UNSET;
        }
        setState(STATE_BUFFERING);
        emit(l -> l.onLoadingChanged(true));
        new Thread(() -> {
            Object result;
            try {
                result = mediaSource.open();
            } catch (IOException e) {
                result = e;
            }
            Object opened = result;
            handler.post(() -> {
                if (gen == generation) {
                    onOpened(opened);
                }
            });
        }, "SimpleExoPlayer").start();
    }

    private void onOpened(Object result) {
        emit(l -> l.onLoadingChanged(false));
        if (result instanceof IOException) {
            fail(ExoPlaybackException.createForSource((IOException) result));
            return;
        }
        MediaSource.Info info = (MediaSource.Info) result;
        if (info.drm && drmSessionManager == null) {
            fail(ExoPlaybackException.createForRenderer(new IllegalStateException("Media requires a DrmSessionManager"), 0));
            return;
        }
        durationMs = info.durationMs;
        audioLanguages = info.audioLanguages;
        if (trackSelector instanceof MappingTrackSelector) {
            ((MappingTrackSelector) trackSelector).mapAudio(audioLanguages);
        }
        Timeline prepared = timeline = new Timeline();
        emit(l -> {
            // Passes a null manifest, while ExoPlayer passes the manifest it parsed, such as a
            // DASH one.
            l.onTimelineChanged(prepared, null, TIMELINE_CHANGE_REASON_PREPARED);
            // Reports no track groups, unlike ExoPlayer, which passes the media's tracks and their
            // selections.
            l.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
        });
        if (info.width > 0) {
            videoFormat = new Format(0, info.width, info.height, null);
            handler.post(() -> {
                if (videoListener != null) {
                    // Rotation 0 and ratio 1 are fixed here, while ExoPlayer reports those of the
                    // decoded video.
                    videoListener.onVideoSizeChanged(info.width, info.height, 0, 1f);
                    // Called whether or not a surface is set, while ExoPlayer calls it only once a
                    // frame reaches the surface.
                    videoListener.onRenderedFirstFrame();
                }
            });
        }
        setState(STATE_READY);
    }

    private void fail(ExoPlaybackException error) {
        emit(l -> l.onPlayerError(error));
        setState(STATE_IDLE);
    }

    private void setState(int newState) {
        clock(getCurrentPosition(), newState, playWhenReady);
    }

    /** Sets position, state and playWhenReady; the position runs only while ready and playing. */
    private void clock(long position, int newState, boolean newPlayWhenReady) {
        boolean changed = newState != state || newPlayWhenReady != playWhenReady;
        positionMs = position;
        state = newState;
        playWhenReady = newPlayWhenReady;
        boolean running = newPlayWhenReady && newState == STATE_READY;
        startedAt = running ? SystemClock.elapsedRealtime() : -1;
        handler.removeCallbacks(endCheck);
        if (running && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - position));
        }
        if (changed) {
            emit(l -> l.onPlayerStateChanged(newPlayWhenReady, newState));
        }
    }

    private void checkEnded() {
        long position = getCurrentPosition();
        clock(position, position >= durationMs ? STATE_ENDED : state, playWhenReady);
    }

    private void emit(Consumer<Player.EventListener> event) {
        handler.post(() -> {
            for (Player.EventListener listener : listeners) {
                event.accept(listener);
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /** Nothing is drawn on the surface. */
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        clock(getCurrentPosition(), state, playWhenReady);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long position) {
        boolean loaded = state == STATE_READY || state == STATE_ENDED;
        clock(position, loaded ? STATE_BUFFERING : state, playWhenReady);
        emit(l -> {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            l.onSeekProcessed();
        });
        if (loaded) {
            int gen = generation;
            handler.post(() -> {
                if (gen == generation) {
                    setState(STATE_READY);
                }
            });
        }
    }

    public void stop() {
        generation++;
        setState(STATE_IDLE);
    }

    public void release() {
        generation++;
        listeners.clear();
        videoListener = null;
        handler.removeCallbacksAndMessages(null);
        state = STATE_IDLE;
    }

    public long getCurrentPosition() {
        long position = startedAt < 0 ? positionMs : positionMs + SystemClock.elapsedRealtime() - startedAt;
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** Nothing is buffered ahead. */
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    public long getDuration() {
        return durationMs;
    }

    public Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentPeriodIndex() {
        return 0;
    }

    /**
     * Always 2 here (video at 0, audio at 1), while ExoPlayer counts every renderer it built, text
     * and metadata included.
     */
    public int getRendererCount() {
        return 2;
    }

    public int getRendererType(int index) {
        return index == 0 ? C.TRACK_TYPE_VIDEO : C.TRACK_TYPE_AUDIO;
    }

    public Format getVideoFormat() {
        return videoFormat;
    }

    /** The audio track of the language the track selector prefers (else the first), of those the media has. */
    public Format getAudioFormat() {
        String preferred = trackSelector instanceof DefaultTrackSelector ? ((DefaultTrackSelector) trackSelector).getParameters().preferredAudioLanguage : null;
        return audioLanguages.isEmpty() ? null : new Format(0, 0, 0, audioLanguages.contains(preferred) ? preferred : audioLanguages.get(0));
    }
}
