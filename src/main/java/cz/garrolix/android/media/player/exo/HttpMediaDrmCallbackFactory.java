/*
 * Creates ExoPlayer HttpMediaDrmCallback objects for a given license URL. Every callback shares
 * the one DefaultHttpDataSourceFactory injected at construction.
 */
package cz.garrolix.android.media.player.exo;

import android.support.annotation.NonNull;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import javax.inject.Inject;

public class HttpMediaDrmCallbackFactory {

    private final DefaultHttpDataSourceFactory mDefaultHttpDataSourceFactory;

    @Inject
    public HttpMediaDrmCallbackFactory(DefaultHttpDataSourceFactory defaultHttpDataSourceFactory) {
        mDefaultHttpDataSourceFactory = defaultHttpDataSourceFactory;
    }

    /**
     * Each call returns a new callback bound to url. The url is marked non-null but is passed
     * through without a check.
     */
    public HttpMediaDrmCallback create(@NonNull String url) {
        return new HttpMediaDrmCallback(url, mDefaultHttpDataSourceFactory);
    }

}
