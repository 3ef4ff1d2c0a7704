/*
 * Builds ExoPlayer ExtractorMediaSource objects for a single video URI, using the injected data
 * source factory, a default set of extractors, and the handler named "exoPlayerHandler".
 */
package cz.garrolix.android.media.player.exo;

import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import javax.inject.Inject;
import javax.inject.Named;

public class ExtractorMediaSourceFactory {

    @NonNull
    private final DataSource.Factory mDataSourceFactory;
    @NonNull
    private final Handler mExoPlayerHandler;

    @Inject
    public ExtractorMediaSourceFactory(
            @NonNull DataSource.Factory dataSourceFactory,
            @Named("exoPlayerHandler") @NonNull Handler exoPlayerHandler) {
        this.mDataSourceFactory = dataSourceFactory;
        this.mExoPlayerHandler = exoPlayerHandler;
    }

    /**
     * Each call creates a new DefaultExtractorsFactory, so the container format is found by the
     * default extractors, and null is passed as the event listener.
     */
    public ExtractorMediaSource create(@NonNull Uri videoUri) {
        return new ExtractorMediaSource(
                videoUri,
                mDataSourceFactory,
                new DefaultExtractorsFactory(),
                mExoPlayerHandler, null);
    }

}
