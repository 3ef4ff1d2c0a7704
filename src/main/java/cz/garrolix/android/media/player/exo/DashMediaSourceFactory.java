/*
 * Builds ExoPlayer DashMediaSource objects for a manifest URI from three injected parts: the data
 * source factory used to load the manifest, the chunk source factory for media segments, and the
 * handler named "exoPlayerHandler".
 */
package cz.garrolix.android.media.player.exo;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import javax.inject.Inject;
import javax.inject.Named;

public class DashMediaSourceFactory {

    @NonNull
    private final DataSource.Factory mDataSourceFactory;
    @NonNull
    private final DashChunkSource.Factory mDashChunkSourceFactory;
    @NonNull
    private final Handler mExoPlayerHandler;

    @Inject
    DashMediaSourceFactory(
            @NonNull DataSource.Factory dataSourceFactory,
            @NonNull DashChunkSource.Factory dashChunkSourceFactory,
            @Named("exoPlayerHandler") @NonNull Handler exoPlayerHandler) {
        this.mDataSourceFactory = dataSourceFactory;
        this.mDashChunkSourceFactory = dashChunkSourceFactory;
        this.mExoPlayerHandler = exoPlayerHandler;
    }

    /**
     * Each call returns a new source for the given manifest, and null is passed as the event
     * listener, so the handler gets no listener to notify.
     */
    public DashMediaSource create(Uri manifestUri) {
        return new DashMediaSource(
                manifestUri,
                mDataSourceFactory,
                mDashChunkSourceFactory,
                mExoPlayerHandler, null);
    }

}
