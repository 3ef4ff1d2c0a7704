// Stands in for ijkplayer's IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

// Decodes nothing. prepareAsync() opens the data source off the main thread (as the ExoPlayer
// stand-in's MediaSource.Info does); then the player reports an error, or the video size and
// onPrepared, and after start() a position that runs with SystemClock.elapsedRealtime() up to
// onCompletion. Every callback comes on the main looper.
public final class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mEndCheck = this::checkEnded;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private String mPath;
    private MediaSource.Info mInfo;
    private ITrackInfo[] mTracks;
    private int mSelectedAudioTrack = -1;
    private int mGeneration;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;

    /** Options tune the decoder; nothing is decoded here. */
    public void setOption(int category, String name, long value) {
    }

    @Override
    public void setDataSource(String path) {
        mPath = path;
    }

    @Override
    public void prepareAsync() {
        int generation = ++mGeneration;
        String path = mPath;
        new Thread(() -> {
            Object result;
            try {
                result = MediaSource.Info.open(path);
            } catch (IOException e) {
                result = e;
            }
            Object opened = result;
            mHandler.post(() -> {
                if (generation == mGeneration) {
                    onOpened(opened);
                }
            });
        }, "IjkMediaPlayer").start();
    }

    private void onOpened(Object result) {
        if (result instanceof IOException) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            }
            return;
        }
        mInfo = (MediaSource.Info) result;
        List<ITrackInfo> tracks = new ArrayList<>();
        if (mInfo.width > 0) {
            tracks.add(new Track(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und"));
        }
        for (String language : mInfo.audioLanguages.isEmpty() ? Collections.singletonList("und") : mInfo.audioLanguages) {
            tracks.add(new Track(ITrackInfo.MEDIA_TRACK_TYPE_AUDIO, language));
        }
        mTracks = tracks.toArray(new ITrackInfo[0]);
        if (mInfo.width > 0 && mOnVideoSizeChangedListener != null) {
            // The sample aspect ratio is always reported as a fixed 1:1 here, and getVideoSarNum()
            // and getVideoSarDen() give the same 1 once a width is known; ijkplayer reports the
            // stream's own ratio.
            mOnVideoSizeChangedListener.onVideoSizeChanged(this, mInfo.width, mInfo.height, 1, 1);
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    /** Sets the position; it runs only while playing, and playing ends at the duration. */
    private void clock(long position, boolean playing) {
        mPosition = position;
        mPlaying = playing;
        mStartedAt = SystemClock.elapsedRealtime();
        mHandler.removeCallbacks(mEndCheck);
        if (playing && getDuration() > 0) {
            mHandler.postDelayed(mEndCheck, Math.max(0, getDuration() - position));
        }
    }

    private void checkEnded() {
        long position = getCurrentPosition();
        clock(position, mPlaying && position < getDuration());
        if (!mPlaying && mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() {
        if (mInfo != null) {
            clock(getCurrentPosition(), true);
        }
    }

    @Override
    public void pause() {
        clock(getCurrentPosition(), false);
    }

    @Override
    public void stop() {
        mGeneration++;
        clock(getCurrentPosition(), false);
    }

    @Override
    public void seekTo(long msec) {
        clock(msec, mPlaying);
    }

    @Override
    public void reset() {
        mGeneration++;
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPosition = 0;
        mInfo = null;
        mTracks = null;
        mSelectedAudioTrack = -1;
    }

    @Override
    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        long position = mPlaying ? mPosition + SystemClock.elapsedRealtime() - mStartedAt : mPosition;
        return getDuration() > 0 ? Math.min(position, getDuration()) : position;
    }

    /** 0 while unknown (live streams). */
    @Override
    public long getDuration() {
        return mInfo == null || mInfo.durationMs == C.TIME_UNSET ? 0 : mInfo.durationMs;
    }

    @Override
    public int getVideoWidth() {
        return mInfo == null ? 0 : mInfo.width;
    }

    @Override
    public int getVideoHeight() {
        return mInfo == null ? 0 : mInfo.height;
    }

    @Override
    public int getVideoSarNum() {
        return getVideoWidth() > 0 ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return getVideoSarNum();
    }

    @Override
    public ITrackInfo[] getTrackInfo() {
        return mTracks;
    }

    /** The index in getTrackInfo() of the selected track of that type, or -1. */
    public int getSelectedTrack(int trackType) {
        for (int i = 0; mTracks != null && i < mTracks.length; i++) {
            if (mTracks[i].getTrackType() == trackType
                    && (trackType != ITrackInfo.MEDIA_TRACK_TYPE_AUDIO || mSelectedAudioTrack < 0 || mSelectedAudioTrack == i)) {
                return i;
            }
        }
        return -1;
    }

    public void selectTrack(int track) {
        if (mTracks != null && track >= 0 && track < mTracks.length
                && mTracks[track].getTrackType() == ITrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            mSelectedAudioTrack = track;
        }
    }

    /** Nothing is drawn. */
    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
    }

    /** Nothing is drawn. */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    /**
     * The flag is ignored here, so the screen is never kept on; ijkplayer's player keeps the
     * screen on through its SurfaceHolder while playing.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    private static final class Track implements ITrackInfo {

        private final int mType;
        private final String mLanguage;

        Track(int type, String language) {
            mType = type;
            mLanguage = language;
        }

        @Override
        public int getTrackType() {
            return mType;
        }

        @Override
        public String getLanguage() {
            return mLanguage;
        }
    }
}
