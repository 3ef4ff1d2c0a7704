/*
 * Plays a media URI through a SimpleExoPlayer on a SurfaceRenderView, behind the
 * AbstractModernPlayer contract. Each play call hands off to initPlayer, which releases any
 * previous player and picks a media source from the URI: DASH, with an optional DRM session
 * manager; HLS, which also records per-chunk info; or a plain extractor. It then builds, prepares,
 * seeks and starts a new player. ExoPlayer events return through the listener methods, which
 * report stalls, completion and preparation (applying the requested audio language first) and sort
 * errors into DRM and general errors. While playing, a repeating task samples bitrate, buffer and
 * position into a VideoInfoChangeListener; pause and stop cancel it.
 */
package cz.garrolix.android.media.player;

import android.content.Context;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DebugTextViewHelper;

import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.media.ErrorConstants;
import cz.garrolix.android.media.Util;
import cz.garrolix.android.media.player.exo.DashMediaSourceFactory;
import cz.garrolix.android.media.player.exo.DrmSessionManagerFactory;
import cz.garrolix.android.media.player.exo.ExoPlayerFactoryStv;
import cz.garrolix.android.media.player.exo.ExtractorMediaSourceFactory;
import cz.garrolix.android.media.player.exo.HlsMediaSourceFactory;
import cz.garrolix.android.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.videoinfo.ChunkInfo;
import cz.garrolix.android.videoinfo.ChunkInfoCache;
import cz.garrolix.android.videoinfo.LastVideoInfoContainer;
import cz.garrolix.android.videoinfo.VideoInfoChangeListener;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

import static com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO;

public class ExoPlayerStv extends AbstractModernPlayer implements ExoPlayer.EventListener {

    private final SurfaceRenderView mSurfaceRenderView;
    private final HlsMediaSourceFactory mHlsMediaSourceFactory;
    private final DashMediaSourceFactory mDashMediaSourceFactory;
    private final ExtractorMediaSourceFactory mExtractorMediaSourceFactory;
    private final ExoPlayerFactoryStv mExoPlayerFactoryStv;
    private final DrmSessionManagerFactory mDrmSessionManagerFactory;
    private final ScheduledTask mInfoTask;
    private final ChunkInfoCache mChunkInfoCache;
    private final LastVideoInfoContainer mLastVideoInfoContainer;

    /**
     * Set true by initPlayer, resume and seekTo, and false by pause, stop and release; while true,
     * each READY state applies the audio language and fires onPrepared.
     */
    private boolean mIsPrepared;
    /**
     * Index into the audio renderer's track groups. It is turned into a preferred language only
     * when the player next reaches READY, and it is reset to 0 only when play is asked to clear
     * the selection.
     */
    private int mSelectedAudioIndex = 0;
    /**
     * Kept so that selectAudioTrack can rebuild the player with the same DRM setting.
     */
    private boolean mDrmRequired;

    /**
     * Null until initPlayer builds it and again after release; most methods check for null before
     * using it.
     */
    private SimpleExoPlayer mPlayer;
    private OnCompletionListener mOnCompletionListener;
    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private VideoInfoChangeListener mVideoInfoChangeListener;

    private int mBitrateUpdateInterval; // in ms
    /**
     * Cycled by toggleAspectRatio; init applies its current id to the surface.
     */
    private AspectRatioList mAspectRatioList = new AspectRatioList();
    /**
     * Set only by setVideoInfoChangeListener; when non-null, each new player gets a
     * DebugTextViewHelper writing to it.
     */
    private TextView mDebugTextView = null;
    private DebugTextViewHelper mDebugTextViewHelper;
    private ExoPlayerStvListener mExoPlayerStvListener;

    /**
     * onStalledState fires each time the player buffers while meant to be playing.
     * onAudioTrackSelected receives the new track index and the position from getCurrentPosition,
     * in milliseconds.
     */
    public interface ExoPlayerStvListener {
        void onStalledState();
        void onAudioTrackSelected(int track, long videoTimeMilliseconds);
    }

    @Override
    public boolean isPaused() {
        Timber.d("progressivePlayer isPaused");
        return true;
    }

    /**
     * The LastVideoInfoContainer is built here rather than injected; it keeps the latest bitrate,
     * buffer and dimensions between reports, so each report carries all of them.
     */
    @Inject
    ExoPlayerStv(Context context, SurfaceRenderView surfaceRenderView, HlsMediaSourceFactory hlsMediaSourceFactory, DashMediaSourceFactory dashMediaSourceFactory,
                 ExtractorMediaSourceFactory extractorMediaSourceFactory, ExoPlayerFactoryStv exoPlayerFactoryStv, DrmSessionManagerFactory drmSessionManagerFactory,
                 ScheduledTask infoTask, ChunkInfoCache chunkInfoCache) {
        super(context);
        mSurfaceRenderView = surfaceRenderView;
        mHlsMediaSourceFactory = hlsMediaSourceFactory;
        mDashMediaSourceFactory = dashMediaSourceFactory;
        mExtractorMediaSourceFactory = extractorMediaSourceFactory;
        mExoPlayerFactoryStv = exoPlayerFactoryStv;
        mDrmSessionManagerFactory = drmSessionManagerFactory;
        mInfoTask = infoTask;
        mChunkInfoCache = chunkInfoCache;

        mLastVideoInfoContainer = new LastVideoInfoContainer();
    }

    /**
     * Inserts the surface at child index 0, so it is drawn beneath any other children of the frame
     * layout, centred at its own size.
     */
    public void init(FrameLayout frameLayout) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        mSurfaceRenderView.setLayoutParams(layoutParams);
        frameLayout.addView(mSurfaceRenderView, 0);
        mSurfaceRenderView.setAspectRatio(mAspectRatioList.getCurrentAspectRatioId());
    }

    @Override
    protected boolean playerNotNull() {
        return this.mPlayer != null;
    }

    @Override
    public void play(@NonNull Uri uri, boolean drmRequired, int position, boolean clearAudioTrackSelection, MediaPlayback playback) {
        Timber.d("play - uri: " + uri + ", hasDrm: " + drmRequired + ", seekTo: " + position + ", clearAudioTrackSelection: " + clearAudioTrackSelection);
        Preconditions.checkNotNull(uri, "uri");
        mUri = uri;
        mDrmRequired = drmRequired;
        if (clearAudioTrackSelection) {
            mSelectedAudioIndex = 0;
        }
        initPlayer(uri, drmRequired, position);
        startVideoInfoRepeatingTask();
    }

    @Override
    public void resume() {
        Timber.d("resume");
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(true);
            mIsPrepared = true;
        }
        startVideoInfoRepeatingTask();
    }

    @Override
    public void seekTo(int msec) {
        Timber.d("seekTo " + msec);
        if (mPlayer != null) {
            mPlayer.seekTo(msec);
            mPlayer.setPlayWhenReady(true);
            mIsPrepared = true;
        }
    }

    @Override
    public void pause() {
        Timber.d("pause");
        mIsPrepared = false;
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
        mInfoTask.cancel();
    }

    @Override
    public void stop() {
        Timber.d("stop");
        mIsPrepared = false;
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            mPlayer.stop();
            mUri = null;
        }
        mInfoTask.cancel();
    }

    @Override
    public void release(boolean cleartargetstate) {
        Timber.d("release");
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mIsPrepared = false;
            stopDebugTextViewHelper();
            // toggle the surface format to reset the surface
            if (mSurfaceRenderView != null) {
                mSurfaceRenderView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                mSurfaceRenderView.getHolder().setFormat(PixelFormat.OPAQUE);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public int getPosition() {
        Timber.d("getPosition");
        if (mPlayer != null) {
            return (int) mPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        Timber.d("getDuration");
        if (mPlayer != null) {
            return (int) mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public List<Locale> listAudioTracks() {
        Timber.d("listAudioTracks");
        return Collections.emptyList();
    }

    @Override
    public int getSelectedAudioTrack() {
        Timber.d("getSelectedAudioTrack");
        int currentLanguageIndex = getCurrentLanguageIndex();
        Timber.d("current language index: " + currentLanguageIndex);
        return currentLanguageIndex == -1 ? 0 : currentLanguageIndex;
    }

    @Override
    public void selectAudioTrack(int track) {
        Timber.d("selectAudioTrack - index: " + track);
        if (track != getSelectedAudioTrack()) {
            mSelectedAudioIndex = track;
            if(mExoPlayerStvListener != null) {
                mExoPlayerStvListener.onAudioTrackSelected(track,getCurrentPosition());
            }
            if (isPlaying()) {
                Timber.d("restarting playback");
                play(mUri, mDrmRequired, getPosition(), false, null);
            }
        }
    }

    @Override
    public int toggleAspectRatio() {
        Timber.d("toggleAspectRatio");
        int aspectRatioId = mAspectRatioList.getNextAspectRatioId();
        if (mSurfaceRenderView != null) {
            mSurfaceRenderView.setAspectRatio(aspectRatioId);
        }
        return aspectRatioId;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener completionListener) {
        mOnCompletionListener = completionListener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener preparedListener) {
        mOnPreparedListener = preparedListener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener errorListener) {
        mOnErrorListener = errorListener;
    }

    /**
     * Rejects non-positive intervals. The values take effect the next time play or resume starts
     * the info task, because only those calls start it.
     */
    public void setVideoInfoChangeListener(@NonNull VideoInfoChangeListener videoInfoChangeListener, int bitrateUpdateIntervalMs, @NonNull TextView textView) {
        Timber.d("setVideoInfoChangeListener");
        Preconditions.checkArgument(bitrateUpdateIntervalMs > 0, "bitrateUpdateIntervalMs must be > 0");
        mBitrateUpdateInterval = bitrateUpdateIntervalMs;
        mVideoInfoChangeListener = Preconditions.checkNotNull(videoInfoChangeListener);
        mDebugTextView = Preconditions.checkNotNull(textView);
    }

    /**
     * Subtracts the current period's start offset within its window from the player position,
     * giving the position the chunk cache and the audio-track callback use. For example, a player
     * position of 12000 ms with a period offset of 2000 ms gives 10000. Returns 0 with no player
     * and the raw position when the timeline is empty.
     */
    private long getCurrentPosition() {
        if (mPlayer == null) {
            return 0;
        }
        long currentPosition = mPlayer.getCurrentPosition();
        Timeline timeline = mPlayer.getCurrentTimeline();
        if (!timeline.isEmpty()) {
            Timeline.Period period = new Timeline.Period();
            long windowOffset = timeline.getPeriod(mPlayer.getCurrentPeriodIndex(), period).getPositionInWindowMs();
            currentPosition -= windowOffset;
        }
        return currentPosition;
    }

    /**
     * Without a listener nothing is scheduled. Otherwise the first run comes after one interval
     * and then repeats at each interval. Each tick does nothing while paused or while no player
     * exists.
     */
    private void startVideoInfoRepeatingTask() {
        if (mVideoInfoChangeListener == null) {
            return; // no listener
        }
        mInfoTask.runDelayedRepeating(mBitrateUpdateInterval, mBitrateUpdateInterval, () -> {
            if (!isPlaying() || mVideoInfoChangeListener == null) {
                return;
            }
            long position = getCurrentPosition();

            Timber.d("position: " + position);
            // The chunk cache maps a position to the chunk being played; when no chunk matches,
            // the previous bitrate stays in the container.
            ChunkInfo chunkInfo = mChunkInfoCache.getChunkInfo(position);
            if (chunkInfo != null) {
                mLastVideoInfoContainer.setBitrate(chunkInfo.getBitrate());
            }

            // Integer division truncates: a buffered position of 47800 ms with a current position
            // of 40000 ms reports 7 seconds.
            int bufferedSecondsAvailable = (int) ((mPlayer.getBufferedPosition() - mPlayer.getCurrentPosition()) / 1000);
            mLastVideoInfoContainer.setBufferRemainingSeconds(bufferedSecondsAvailable);

            mVideoInfoChangeListener.onVideoInfoChange(mLastVideoInfoContainer.getVideoInfo());
        });
    }

    /**
     * Chooses the media source from the URI, creates a player with the DRM manager (null unless
     * needed), prepares it and starts it at the given position.
     */
    private void initPlayer(Uri uri, boolean drmRequired, int position) {
        Timber.d("initPlayer - uri: " + uri + ", hasDrm: " + drmRequired + ", seekTo: " + position);

        // release player if it exists
        release(true);

        DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;

        MediaSource mediaSource;
        if (Util.isDash(uri)) {
            // A DRM session manager is built only for DASH on API 18 or later; on older devices
            // the DASH source is created without one.
            if (drmRequired && com.google.android.exoplayer2.util.Util.SDK_INT >= 18) {
                try {
                    drmSessionManager = mDrmSessionManagerFactory.create(uri.toString());
                } catch (UnsupportedDrmException exc) {
                    Timber.e(exc, "UnsupportedDrmException");
                    // The error goes out with a null player, what 1 and the DRM error constant.
                    // Returning here leaves mPlayer null, because release has already run.
                    if (mOnErrorListener != null)
                        mOnErrorListener.onError(null, 1, ErrorConstants.ERROR_DRM_CANNOT_BE_PLAYED);
                    return;
                }
                // A null manager from the factory also ends the call, but without an error
                // callback.
                if (drmSessionManager == null)
                    return;
            }
            mediaSource = mDashMediaSourceFactory.create(uri);
        } else if (Util.isHlsOrDash(uri.toString())) {
            mediaSource = mHlsMediaSourceFactory.create(uri);

            // reset video info
            mLastVideoInfoContainer.clear();
            mChunkInfoCache.clear();
            // Each loaded chunk's info goes into the cache that the info task queries by position;
            // clearing the cache first keeps chunks from an earlier stream from matching.
            mHlsMediaSourceFactory.setOnLoadCompleteListener((chunkInfo) -> {
                mChunkInfoCache.add(chunkInfo);
            });
        } else {
            mediaSource = mExtractorMediaSourceFactory.create(uri);
        }

        mPlayer = mExoPlayerFactoryStv.create(drmSessionManager);

        // The source is prepared with resetState true and resetPosition false, and the seek below
        // then sets the start position.
        mPlayer.prepare(mediaSource, false, true);
        mPlayer.setVideoSurfaceHolder(mSurfaceRenderView.getHolder());

        mPlayer.seekTo(position);
        mPlayer.setPlayWhenReady(true);
        // This object receives player events, which drive the onPrepared, completion, stall and
        // error callbacks.
        mPlayer.addListener(this);
        mPlayer.setVideoListener(new SimpleExoPlayer.VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (mPlayer == null) {
                    return;
                }
                Format videoformat = mPlayer.getVideoFormat();
                if (videoformat == null) {
                    return;
                }
                // The height is divided by the pixel aspect ratio so the surface shows square
                // pixels: 1440x1080 with a ratio of 1.333 becomes 1440x810. The listener still
                // receives the unadjusted height.
                int adjustedHeight = (int) (height / videoformat.pixelWidthHeightRatio);
                mSurfaceRenderView.setVideoSize(width, adjustedHeight);

                VideoInfoChangeListener listener = mVideoInfoChangeListener;
                if (listener != null) {
                    mLastVideoInfoContainer.setDimensions(width, height);
                    listener.onVideoInfoChange(mLastVideoInfoContainer.getVideoInfo());
                }
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });

        // Setting mIsPrepared here lets the first READY state apply the language and fire
        // onPrepared.
        startDebugTextViewHelper();
        mIsPrepared = true;
    }

    /**
     * The helper is created once for each player, because stopDebugTextViewHelper nulls it when
     * the player is released.
     */
    private void startDebugTextViewHelper() {
        if (mDebugTextView != null) {
            if (mDebugTextViewHelper == null) {
                mDebugTextViewHelper = new DebugTextViewHelper(mPlayer, mDebugTextView);
            }
            mDebugTextViewHelper.start();
        }
    }

    private void stopDebugTextViewHelper() {
        if (mDebugTextViewHelper != null) {
            mDebugTextViewHelper.stop();
            mDebugTextViewHelper = null;
        }
    }

    // Listeners

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Timber.d("ExoPlayerStv.onTimelineChanged(): timeline = [" + timeline + "], manifest = [" + manifest + "], reason = [" + reason + "]");
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Timber.d("onTracksChanged - trackGroupArray: " + trackGroupArray + ", trackSelectionArray: " + trackSelectionArray);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Timber.d("onLoadingChanged - isLoading: " + isLoading);
    }

    /**
     * Returns the first audio renderer, or -1 when there is none; mPlayer must not be null.
     */
    private int getAudioRendererIndex() {
        Timber.d("getAudioRendererIndex");
        int rendererCount = mPlayer.getRendererCount();
        for (int index = 0; index < rendererCount; index++) {
            if (mPlayer.getRendererType(index) == TRACK_TYPE_AUDIO) {
                return index;
            }
        }
        return -1;
    }

    @Nullable
    private String getCurrentLanguage() {
        Timber.d("getCurrentLanguage ");
        if (mPlayer == null) {
            return null;
        }
        Format format = mPlayer.getAudioFormat();
        if (format == null) {
            return null;
        }
        return format.language;
    }

    private TrackGroupArray getTrackGroups(int rendererIndex) {
        // Reads the track groups that the factory's DefaultTrackSelector has currently mapped to
        // the given renderer.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = ((DefaultTrackSelector) mExoPlayerFactoryStv.getTrackSelector()).getCurrentMappedTrackInfo();
        return mappedTrackInfo.getTrackGroups(rendererIndex);
    }

    /**
     * Compares the language of the playing audio format with the first format of each audio track
     * group. The first match wins, so with duplicate languages the lowest index is returned; with
     * no language, no audio renderer or no match, it returns -1.
     */
    private int getCurrentLanguageIndex() {
        Timber.d("getCurrentLanguageIndex");
        String currentLanguage = getCurrentLanguage();
        Timber.d("current language: " + currentLanguage);
        if (currentLanguage == null) {
            return -1;
        }
        int rendererIndex = getAudioRendererIndex();
        Timber.d("audio renderer index: " + rendererIndex);
        if (rendererIndex == -1)
            return -1;
        TrackGroupArray trackGroups = getTrackGroups(rendererIndex);
        for (int index = 0; index < trackGroups.length; index++) {
            TrackGroup trackGroup = trackGroups.get(index);
            Format format = trackGroup.getFormat(0);
            if (format != null && currentLanguage.equals(format.language)) {
                return index;
            }
        }
        return -1;
    }

    @Nullable
    private String getRequestedLanguage(MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        int rendererIndex = getAudioRendererIndex();
        Timber.d("audio renderer index: " + rendererIndex + ", mSelectedAudioIndex: " + mSelectedAudioIndex);
        if (rendererIndex == -1)
            return null;
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
        if (mSelectedAudioIndex >= trackGroups.length) {
            return null;
        }
        TrackGroup group = trackGroups.get(mSelectedAudioIndex);
        Format format = group.getFormat(0);
        return format != null ? format.language : null;
    }

    /**
     * Rebuilds the selector parameters with the requested language as the preferred audio
     * language; a null language clears that preference.
     */
    private void setLanguageTrack() {
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) mExoPlayerFactoryStv.getTrackSelector();
        String language = getRequestedLanguage(trackSelector.getCurrentMappedTrackInfo());
        Timber.d("setting language track to: " + language);
        DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();
        parametersBuilder.setPreferredAudioLanguage(language);
        trackSelector.setParameters(parametersBuilder.build());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.d("onPlayerStateChanged - playWhenReady: " + playWhenReady + ", playbackState: " + playbackState);
        // This fires each time playback waits for data while it is meant to be playing.
        if (playWhenReady && playbackState == Player.STATE_BUFFERING && mExoPlayerStvListener != null) {
            Timber.d("Stalled state was recorded");
            mExoPlayerStvListener.onStalledState();
        }
        if ((mOnCompletionListener != null) && (playbackState == Player.STATE_ENDED)) {
            mOnCompletionListener.onCompletion(this);
        } else if (mIsPrepared && (mOnPreparedListener != null) && (playbackState == Player.STATE_READY)) {
            setLanguageTrack();
            mOnPreparedListener.onPrepared(this);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Timber.d("ExoPlayerStv.onRepeatModeChanged(): repeatMode = [" + repeatMode + "]");

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Timber.d("ExoPlayerStv.onShuffleModeEnabledChanged(): shuffleModeEnabled = [" + shuffleModeEnabled + "]");

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Timber.d("ExoPlayerStv.onPositionDiscontinuity(): reason = [" + reason + "]");
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Timber.d("ExoPlayerStv.onPlaybackParametersChanged(): playbackParameters = [" + playbackParameters + "]");
    }

    @Override
    public void onSeekProcessed() {
        Timber.d("ExoPlayerStv.onSeekProcessed(): ");
    }

    /**
     * Matches only when the cause is an IllegalStateException with exactly this message, the one
     * raised when protected media is played without a DrmSessionManager.
     */
    private boolean isDrmError(ExoPlaybackException e) {
        Throwable cause = e.getCause();
        if (!(cause instanceof IllegalStateException))
            return false;
        String message = ((IllegalStateException) cause).getMessage();
        return "Media requires a DrmSessionManager".equals(message);
    }

    /**
     * Matches a DRM session failure whose message starts with the MediaDrm vendor-defined
     * key-response error text.
     */
    private boolean isDrmVendorError(ExoPlaybackException e) {
        Throwable cause = e.getCause();
        if (!(cause instanceof DrmSession.DrmSessionException))
            return false;
        String message = ((DrmSession.DrmSessionException) cause).getMessage();
        return (message != null) && message.startsWith("android.media.MediaDrm$MediaDrmStateException: Failed to handle key response: DRM vendor-defined error");
    }

    /**
     * Matches any DRM session failure, whatever its message.
     */
    private boolean isDrmSessionException(ExoPlaybackException e) {
        Throwable cause = e.getCause();
        return cause instanceof DrmSession.DrmSessionException;
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        Timber.d("onPlayerError: " + e);
        if (mOnErrorListener != null) {

            if (isDrmError(e) || isDrmVendorError(e) || isDrmSessionException(e)) {
                mOnErrorListener.onError(this, 1, ErrorConstants.ERROR_DRM_CANNOT_BE_PLAYED);
            } else {
                mOnErrorListener.onError(this, 0, e);
            }
        }
    }

    /**
     * Passing null removes the listener; stall and audio-track callbacks are skipped while it is
     * null.
     */
    public void setExoPlayerStvListener(ExoPlayerStvListener listener) {
        this.mExoPlayerStvListener = listener;
    }
}
