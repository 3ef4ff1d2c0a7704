package cz.garrolix.android.media.player.exo;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import cz.garrolix.android.videoinfo.ChunkInfo;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Builds a new HLS media source for each playlist URI. Every loaded media chunk with a known
 * bitrate is reported to the OnLoadCompleteListener as a ChunkInfo.
 */
public class HlsMediaSourceFactory {

    public interface OnLoadCompleteListener {
        void onLoadComplete(ChunkInfo chunkInfo);
    }

    @NonNull
    private final DataSource.Factory mDataSourceFactory;
    @NonNull
    private final Handler mExoPlayerHandler;
    @Nullable
    private OnLoadCompleteListener mOnLoadCompleteListener;

    /**
     * Runs on the ExoPlayer handler. Chunks without media times or bitrate (playlists, init
     * segments) are skipped, as ChunkInfo accepts only a non-empty span with a positive bitrate.
     */
    private final AdaptiveMediaSourceEventListener mEventListener = new AdaptiveMediaSourceEventListener() {
        @Override
        public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
                                    int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs,
                                    long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            OnLoadCompleteListener listener = mOnLoadCompleteListener;
            if (listener != null && trackFormat != null && trackFormat.bitrate > 0
                    && mediaStartTimeMs >= 0 && mediaStartTimeMs < mediaEndTimeMs) {
                listener.onLoadComplete(new ChunkInfo(mediaStartTimeMs, mediaEndTimeMs, trackFormat.bitrate));
            }
        }
    };

    @Inject
    HlsMediaSourceFactory(
            @NonNull DataSource.Factory dataSourceFactory,
            @Named("exoPlayerHandler") @NonNull Handler exoPlayerHandler) {
        this.mDataSourceFactory = dataSourceFactory;
        this.mExoPlayerHandler = exoPlayerHandler;
    }

    public HlsMediaSource create(Uri manifestUri) {
        return new HlsMediaSource(manifestUri, mDataSourceFactory, mExoPlayerHandler, mEventListener);
    }

    public void setOnLoadCompleteListener(@Nullable OnLoadCompleteListener listener) {
        mOnLoadCompleteListener = listener;
    }
}
