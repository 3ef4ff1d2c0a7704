/*
 * Creates SimpleExoPlayer instances from an injected Context and one TrackSelector, using a new
 * DefaultLoadControl, the supplied DRM session manager and extension renderers turned off.
 * getTrackSelector exposes that same selector so callers can steer track selection for the players
 * built here.
 */
package cz.garrolix.android.media.player.exo;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExoPlayerFactoryStv {

    private final Context mContext;
    private final TrackSelector mTrackSelector;

    @Inject
    public ExoPlayerFactoryStv(Context context, TrackSelector trackSelector) {
        mContext = context;
        mTrackSelector = trackSelector;
    }

    /**
     * Every player created shares the single injected TrackSelector, so a change made through
     * getTrackSelector applies to whichever player uses it.
     */
    public SimpleExoPlayer create(@NonNull DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        return ExoPlayerFactory.newSimpleInstance(
                mContext,
                mTrackSelector,
                new DefaultLoadControl(),
                drmSessionManager,
                SimpleExoPlayer.EXTENSION_RENDERER_MODE_OFF
        );
    }

    public TrackSelector getTrackSelector() {
        return mTrackSelector;
    }

}
