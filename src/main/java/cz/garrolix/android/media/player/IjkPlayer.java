/*
 * Plays a URI through an ijkplayer IMediaPlayer drawn into a render view that it adds to a parent
 * FrameLayout, behind the ModernPlayer interface. play() stores the URI and start offset and calls
 * openVideo(), which creates the player only once both a URI and a surface holder exist; whichever
 * arrives second starts the open, either play() or onSurfaceCreated. Preparation is asynchronous:
 * onPrepared applies the pending seek and audio track and starts playback, unless the render view
 * waits for a resize, in which case onSurfaceChanged starts it. mCurrentState and mTargetState
 * share integer codes: -1 error, 0 released or completed, 1 preparing, 2 prepared, 3 started, 4
 * paused.
 */
package cz.garrolix.android.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.media.ErrorConstants;
import cz.garrolix.android.media.player.ijk.IRenderView;
import cz.garrolix.android.media.player.ijk.MediaPlayerCompat;
import cz.garrolix.android.media.player.ijk.SurfaceRenderView;
import cz.garrolix.android.media.player.ijk.TextureRenderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class IjkPlayer extends AbstractModernPlayer {

    /**
     * Render choices understood by setRender(); any other value is only logged as invalid.
     */
    public static final int RENDER_NONE = 0;
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;

    private ModernPlayer.OnCompletionListener mOnCompletionListener;
    private ModernPlayer.OnPreparedListener mOnPreparedListener;
    private ModernPlayer.OnErrorListener mOnErrorListener;

    /**
     * Null until openVideo() creates it, and null again after release() or stop().
     */
    private IMediaPlayer mMediaPlayer;
    /**
     * Sample aspect ratio from the last size-change event; setVideoSar() treats a zero part as
     * 1:1.
     */
    private int mVideoSarNum;
    private int mVideoSarDen;
    private int mCurrentBufferPercentage;
    /**
     * Zero-based audio track wanted by the caller; onPrepared reapplies it whenever the prepared
     * player reports another track, so it survives reopening the media.
     */
    private int mSelectedAudioIndex;
    /**
     * Position in mAllRenders of the render in use; toggleRender() advances it modulo the list
     * size.
     */
    private int mCurrentRenderIndex;
    private int mCurrentRender;

    private IRenderView mRenderView;
    /**
     * Set only between onSurfaceCreated and onSurfaceDestroyed of the current render view;
     * openVideo() does nothing while it is null.
     */
    private IRenderView.ISurfaceHolder mSurfaceHolder = null;
    private AspectRatioList mAspectRatioList = new AspectRatioList();
    private FrameLayout mParent;
    private List<Integer> mAllRenders = new ArrayList<>();

    /**
     * Surface lifecycle handler that setRenderView() registers on each new render view; every
     * callback ignores holders from a view that has since been replaced.
     */
    IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            Timber.d( "onSurfaceChanged");
            if (holder.getRenderView() != mRenderView) {
                Timber.e( "onSurfaceChanged: unmatched render callback");
                return;
            }

            // The stored surface size is what onPrepared compares with the video size when the
            // view waits for a resize.
            mSurfaceWidth = w;
            mSurfaceHeight = h;

            // Playback starts here while the target state is still 0, or when start() was asked
            // for before the player was prepared (target 3, current 2). After an actual start or
            // pause() the current state is 3 or 4, so a later resize does not restart or resume.
            boolean isValidState = (mTargetState == 0 || (mTargetState == 3 && mCurrentState == 2));
            // Views that wait for a resize start only once the surface matches the video, e.g. a
            // 1280x720 video starts on a 1280x720 surface but not yet on 1920x1080.
            boolean hasValidSize = !mRenderView.shouldWaitForResize() || (mVideoWidth == w && mVideoHeight == h);
            Timber.d( "mTargetState " + mTargetState + " isValidState " + isValidState + " hasValidSize " + hasValidSize);

            if (mMediaPlayer != null && isValidState && hasValidSize) {
                // A seek still pending from play() is issued before starting.
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                start();
            }
        }

        public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
            Timber.d( "onSurfaceCreated, state " + mTargetState);
            if (holder.getRenderView() != mRenderView) {
                Timber.e( "onSurfaceCreated: unmatched render callback");
                return;
            }

            // If the player already exists because the surface was recreated, it is only rebound;
            // otherwise the pending open runs, unless the caller paused.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                bindSurfaceHolder(mMediaPlayer, holder);
            } else if (mTargetState != 4) {
                openVideo();
            }
        }

        public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
            if (holder.getRenderView() != mRenderView) {
                Timber.e( "onSurfaceDestroyed: unmatched render callback");
                return;
            }

            // after we return from this we can't use the surface any more
            mSurfaceHolder = null;
            // Only the display is detached; the player and both states stay, so onSurfaceCreated
            // can rebind a new surface.
            releaseWithoutStop();
        }
    };

    IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
            Timber.d( "onPrepared");

            // State 2 lets isInPlaybackState() pass, so the seekTo() and start() below act on the
            // player instead of being deferred again.
            mCurrentState = 2;

            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            int seekToPosition = mSeekWhenPrepared; // mSeekWhenPrepared may be changed after seekTo() call
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }

            // Applies a track chosen before or during the reopen done by selectAudioTrack().
            if( getSelectedAudioTrack() != mSelectedAudioIndex ) {
                selectAudioTrackInternal(mSelectedAudioIndex);
            }

            if (mVideoWidth != 0 && mVideoHeight != 0) {
                Timber.d( "video size: " + mVideoWidth + "/" + mVideoHeight);
                Timber.d( "mRenderView" + String.valueOf(mRenderView));
                // Without a render view nothing starts here, even though the video has a size.
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                    setVideoSar(mRenderView, mVideoSarNum, mVideoSarDen);
                    if (!mRenderView.shouldWaitForResize() || (mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight)) {
                        Timber.d( "mTargetState " + mTargetState);
                        if (mTargetState == 0 || mTargetState == 3) {
                            start();
                        }
                    }
                }
            } else {
                // Audio-only media or unknown size: playback starts right away unless a pause or
                // error was recorded.
                Timber.d( "mTargetState " + mTargetState);
                if (mTargetState == 0 || mTargetState == 3) {
                    start();
                }
            }
        }
    };

    IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int i, int i1, int i2, int i3) {
            // The four event arguments are unused; size and aspect ratio are read back from the
            // player.
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();

            if( mVideoWidth != 0 && mVideoHeight != 0 ) {
                if (mRenderView != null) {
                    mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                    setVideoSar(mRenderView, mVideoSarNum, mVideoSarDen);
                }
                // The parent is laid out again so the render view is measured with the new size.
                mParent.requestLayout();
            }
        }
    };

    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            // Completion resets both states to 0, so isInPlaybackState() is false and
            // getPosition() returns 0 until the media is opened again.
            mCurrentState = 0;
            mTargetState  = 0;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(IjkPlayer.this);
            }
        }
    };

    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            Timber.d("Error: " + framework_err + "," + impl_err);
            // Returning true marks the error as handled here, whether or not an outside listener
            // is set.
            mCurrentState = -1;
            mTargetState = -1;

            /* If an error handler has been supplied, use it. */
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(IjkPlayer.this, framework_err, impl_err);
            }

            return true;
        }
    };

    /**
     * initRenders() adds the first render view to the parent straight away, so the parent must be
     * usable from the start.
     */
    public IjkPlayer(Context context, FrameLayout parent) {
        super(context);

        mParent = parent;

        initRenders();
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void release(boolean releaseTarget) {
        Timber.d("release " + releaseTarget);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = 0;
            if (releaseTarget) {
                mTargetState = 0;
            }

            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected boolean playerNotNull() {
        return mMediaPlayer != null;
    }

    @Override
    public void play(Uri uri, boolean drm, int pos, boolean initAudio, MediaPlayback playback) {
        Timber.d("play " + uri + " " + drm + " " + pos + " " + initAudio);

        // The error listener receives mMediaPlayer, which may be null here; both states become -1
        // as for any other error.
        if( drm ) { // DRM is not supported
            Timber.w("ijkplayer doesn't support DRM");
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, ErrorConstants.ERROR_DRM_NOT_SUPPORTED_BY_PLAYER);
            return;
        }

        mUri = uri;
        // Kept as pending until the player reaches a playback state; onPrepared or
        // onSurfaceChanged then issues the seek.
        mSeekWhenPrepared = pos;

        // Only a fresh item resets the choice to the first audio track; selectAudioTrack() passes
        // false to keep the chosen one.
        if(initAudio) {
            mSelectedAudioIndex = 0;
        }

        // With no surface yet this returns early, and onSurfaceCreated opens the media later.
        openVideo();

        mParent.requestLayout();
        mParent.invalidate();
    }

    private void openVideo() {
        Timber.d("openVideo");
        if (mUri == null || mSurfaceHolder == null) {
            Timber.d("openVideo - return");
            // not ready for playback just yet, will try again later
            return;
        }

        // Any previous player is torn down first and its target reset to 0, which onPrepared still
        // treats as a request to start.
        release(true);

        AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        try {
            // createPlayer() returns null only without a URI, which the guard above rules out.
            mMediaPlayer = createPlayer();

            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);

            mCurrentBufferPercentage = 0;
            mMediaPlayer.setDataSource(mUri.toString());
            bindSurfaceHolder(mMediaPlayer, mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // Preparation runs asynchronously; onPrepared moves the state on from 1.
            mMediaPlayer.prepareAsync();

            mCurrentState = 1;
        } catch (IOException ex) {
            Timber.w(ex, "Unable to open content: " + mUri);
            mCurrentState = -1;
            mTargetState  = -1;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (IllegalArgumentException ex) {
            Timber.w(ex, "Unable to open content: " + mUri);
            mCurrentState = -1;
            mTargetState  = -1;
            mErrorListener.onError(mMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
    }

    /**
     * True for states 2, 3 and 4: prepared, started or paused.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != -1 &&
                mCurrentState != 0 &&
                mCurrentState != 1);
    }

    /**
     * Starts only when the player can; otherwise it records target 3 for onPrepared or
     * onSurfaceChanged. The outside prepared listener is called on every call, even when playback
     * was only deferred.
     */
    public void start() {
        Timber.d("start");
        if (isInPlaybackState()) {
            Timber.d("start - start");
            mMediaPlayer.start();
            mCurrentState = 3;
        }
        mTargetState = 3;

        if( mOnPreparedListener != null ) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    @Override
    public void resume() {
        openVideo();
    }

    /**
     * With a duration of 60000, a request for 59500 becomes 59000; before the player is prepared
     * the value is stored in mSeekWhenPrepared instead.
     */
    public void seekTo(int msec) {
        Timber.d("seekTo " + msec);
        if (isInPlaybackState()) {
            int duration = getDuration();
            if( msec + 1000 >= duration ) { // keep the target at least one second before the end
                msec = duration - 1000;
            }

            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    /**
     * The state becomes 4 only if the player was actually playing, but target 4 is always recorded
     * so a pending open or prepare does not begin playback.
     */
    public void pause() {
        Timber.d("pause");
        if (isInPlaybackState()) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentState = 4;
            }
        }
        mTargetState = 4;
    }

    /**
     * Unlike release(), this also forgets the URI and pending seek, so resume() afterwards opens
     * nothing.
     */
    public void stop() {
        Timber.d("stop");

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mUri = null;
            mSeekWhenPrepared = 0;
            mCurrentState = 0;
            mTargetState  = 0;
            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    private void setVideoSar(IRenderView view, int sarNum, int sarDen) {
        if( sarNum == 0 || sarDen == 0 ) {
            sarNum = 1;
            sarDen = 1;
        }
        view.setVideoSampleAspectRatio(sarNum, sarDen);
    }

    /**
     * Maps each audio track's language tag to a Locale: cze and und become cs, slo becomes sk, any
     * other uses its first two letters, e.g. eng gives en. Needs an existing player; order follows
     * the player's track list.
     */
    @Override
    public List<Locale> listAudioTracks() {
        List<Locale> tracks = new ArrayList<>();
        ITrackInfo[] arr = mMediaPlayer.getTrackInfo();
        if (arr != null) {
            for (ITrackInfo t : arr) {
                if (t.getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                    String lang = t.getLanguage();
                    Timber.d("language " + lang);
                    if( "cze".equals(lang) || "und".equals(lang) ) {
                        tracks.add(new Locale("cs"));
                    } else if( "slo".equals(lang) ) {
                        tracks.add(new Locale("sk"));
                    } else {
                        tracks.add(new Locale(lang.substring(0,2)));
                    }
                }
            }
        }

        return tracks;
    }

    @Override
    public int getSelectedAudioTrack() {
        int index = MediaPlayerCompat.getSelectedTrack(mMediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) - 1; // player track index is one higher than the audio index
        Timber.d("selectedAudioTrack " + index);
        return index;
    }

    /**
     * Audio index 0 is sent to the player as track 1.
     */
    private void selectAudioTrackInternal(int index) {
        Timber.d("selectAudioTrackInternal " + index);
        MediaPlayerCompat.selectTrack(mMediaPlayer, index + 1);
        mSelectedAudioIndex = index;
    }

    /**
     * When not playing, the choice is only stored and applied after the next prepare; play() is
     * called with initAudio false so it is not reset to 0.
     */
    public void selectAudioTrack(int index) {
        Timber.d("selectAudioTrack "+index);
        if( index != getSelectedAudioTrack() ) {
            // the media is reopened and the track gets selected once prepared
            mSelectedAudioIndex = index;
            if( isPlaying() ) {
                play(mUri, false, getPosition(), false, null);
            }
        }
    }

    /**
     * Returns 0 outside the prepared, started and paused states, including while preparing.
     */
    public int getPosition() {
        if( isInPlaybackState() ) {
            return (int)mMediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public int getDuration() {
        // The long duration from the player is cast to int; 0 without a player.
        return(mMediaPlayer == null ? 0 : (int)mMediaPlayer.getDuration());
    }

    /**
     * The list is cleared just before the check, so it ends up holding only the surface render,
     * which is then created and attached.
     */
    private void initRenders() {
        mAllRenders.clear();

        if( mAllRenders.isEmpty() ) { // fallback
            mAllRenders.add(RENDER_SURFACE_VIEW);
        }

        mCurrentRenderIndex = 0; // prefer surface
        mCurrentRender = mAllRenders.get(mCurrentRenderIndex);
        setRender(mCurrentRender);
    }

    /**
     * The index wraps with the modulo; with one render, 1 % 1 gives 0 and a fresh surface view
     * replaces the old one.
     */
    public int toggleRender() {
        mCurrentRenderIndex++;
        mCurrentRenderIndex %= mAllRenders.size();
        mCurrentRender = mAllRenders.get(mCurrentRenderIndex);
        setRender(mCurrentRender);
        return mCurrentRender;
    }

    /**
     * A texture view is bound to an existing player at once and given its size, ratio and aspect
     * mode; a surface view gets its surface later through mSHCallback.
     */
    public void setRender(int render) {
        switch (render) {
            case RENDER_NONE:
                setRenderView(null);
                break;
            case RENDER_TEXTURE_VIEW: {
                TextureRenderView renderView = new TextureRenderView(mAppContext);
                if (mMediaPlayer != null) {
                    renderView.getSurfaceHolder().bindToMediaPlayer(mMediaPlayer);
                    renderView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                    setVideoSar(renderView, mMediaPlayer.getVideoSarNum(), mMediaPlayer.getVideoSarDen());
                    renderView.setAspectRatio(mAspectRatioList.getCurrentAspectRatioId());
                }
                setRenderView(renderView);
                break;
            }
            case RENDER_SURFACE_VIEW: {
                SurfaceRenderView renderView = new SurfaceRenderView(mAppContext);
                setRenderView(renderView);
                break;
            }
            default:
                Timber.e("invalid render %d", render);
                break;
        }
    }

    public void setRenderView(IRenderView renderView) {
        // The player's display is cleared before the old view is removed, so it stops drawing into
        // that view's surface.
        if (mRenderView != null) {
            if (mMediaPlayer != null)
                mMediaPlayer.setDisplay(null);

            View renderUIView = mRenderView.getView();
            mRenderView.removeRenderCallback(mSHCallback);
            mRenderView = null;
            mParent.removeView(renderUIView);
        }

        if (renderView == null)
            return;

        mRenderView = renderView;
        renderView.setAspectRatio(mAspectRatioList.getCurrentAspectRatioId());
        // Known video size and aspect ratio are copied only when positive, so a view made before
        // any media keeps its own defaults.
        if (mVideoWidth > 0 && mVideoHeight > 0)
            renderView.setVideoSize(mVideoWidth, mVideoHeight);
        if (mVideoSarNum > 0 && mVideoSarDen > 0)
            setVideoSar(renderView, mVideoSarNum, mVideoSarDen);

        View renderUIView = mRenderView.getView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        // Index 0 puts the centred render view beneath the parent's other children.
        mParent.addView(renderUIView, 0);

        // Added after the view is in the layout; its surface callbacks then drive openVideo() or
        // rebinding.
        mRenderView.addRenderCallback(mSHCallback);

        mRenderView.setVideoRotation(mVideoRotationDegree);
    }

    /**
     * A null holder detaches the display instead of binding.
     */
    private void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
        if (mp == null)
            return;

        if (holder == null) {
            mp.setDisplay(null);
            return;
        }

        holder.bindToMediaPlayer(mp);
    }

    /**
     * Returns null when no URI is set. Every player gets the same options; start-on-prepared 0
     * leaves starting to start(), called from the prepared and surface handlers.
     */
    public IMediaPlayer createPlayer() {
        IjkMediaPlayer mediaPlayer = null;

        if (mUri != null) {
            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

            mediaPlayer = ijkMediaPlayer;
        }

        return mediaPlayer;
    }

    /**
     * Advances the aspect mode and applies it to the current view; setRenderView() applies the
     * current mode to any new view, so the choice survives a render switch.
     */
    @Override
    public int toggleAspectRatio() {

        int aspectRatioId = mAspectRatioList.getNextAspectRatioId();
        if (mRenderView != null) {
            mRenderView.setAspectRatio(aspectRatioId);
        }

        return aspectRatioId;
    }
}
