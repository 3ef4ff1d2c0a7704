/*
 * Creates one FrameworkMediaDrm for the injected scheme UUID on the first request and returns that
 * same instance on every later request.
 */
package cz.garrolix.android.media.player.exo;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FrameworkMediaDrmFactory {

    private final UUID mDrmSchemeUuid;
    private FrameworkMediaDrm mFrameworkMediaDrm = null;

    @Inject
    public FrameworkMediaDrmFactory(UUID drmSchemeUuid) {
        this.mDrmSchemeUuid = drmSchemeUuid;
    }

    public FrameworkMediaDrm getFrameworkMediaDrm() throws UnsupportedDrmException {
        // If newInstance throws UnsupportedDrmException the field stays null, so the next call
        // tries again.
        if (mFrameworkMediaDrm == null) {
            mFrameworkMediaDrm = FrameworkMediaDrm.newInstance(mDrmSchemeUuid);
        }
        return mFrameworkMediaDrm;
    }

}
