/*
 * Builds a DefaultDrmSessionManager for a manifest filename. DrmUrlUtil turns the filename into a
 * license URL, HttpMediaDrmCallbackFactory wraps that URL in a callback, and
 * FrameworkMediaDrmFactory supplies its single FrameworkMediaDrm. These are combined with the
 * scheme UUID and the "exoPlayerHandler" handler. create returns null on devices below API 18 or
 * when no license URL is built, so callers must handle a null manager.
 */
package cz.garrolix.android.media.player.exo;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.Util;

import cz.garrolix.android.core.util.drm.DrmUrlUtil;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DrmSessionManagerFactory {

    private final FrameworkMediaDrmFactory mFrameworkMediaDrmFactory;
    private final HttpMediaDrmCallbackFactory mHttpMediaDrmCallbackFactory;
    private final DrmUrlUtil mDrmUrlUtil;
    private final UUID mDrmSchemeUuid;
    private final Handler mHandler;

    @Inject
    public DrmSessionManagerFactory(FrameworkMediaDrmFactory frameworkMediaDrmFactory, UUID drmSchemeUuid, HttpMediaDrmCallbackFactory httpMediaDrmCallbackFactory, DrmUrlUtil drmUrlUtil, @Named("exoPlayerHandler") Handler handler) {
        mFrameworkMediaDrmFactory = frameworkMediaDrmFactory;
        mDrmSchemeUuid = drmSchemeUuid;
        mHttpMediaDrmCallbackFactory = httpMediaDrmCallbackFactory;
        mDrmUrlUtil = drmUrlUtil;
        mHandler = handler;
    }

    @Nullable
    public DrmSessionManager<FrameworkMediaCrypto> create(@NonNull String mpdFilename) throws UnsupportedDrmException {
        // MediaDrm is only available from Android API 18, so older devices get no manager.
        if (Util.SDK_INT < 18) {
            return null;
        }

        String licenseUrl = mDrmUrlUtil.buildLicenseUrl(mpdFilename);
        // With no license URL, neither the callback nor the MediaDrm is created.
        if (licenseUrl == null) {
            return null;
        }

        HttpMediaDrmCallback httpDrmCallback = mHttpMediaDrmCallbackFactory.create(licenseUrl);
        // Can throw UnsupportedDrmException, which propagates to the caller; each manager reuses
        // the same MediaDrm instance.
        FrameworkMediaDrm frameworkMediaDrm = mFrameworkMediaDrmFactory.getFrameworkMediaDrm();
        // The two nulls are the optional key request parameters and the event listener, so license
        // requests carry no extra parameters and no listener is set.
        return new DefaultDrmSessionManager<>(
                mDrmSchemeUuid,
                frameworkMediaDrm,
                httpDrmCallback,
                null,
                mHandler,
                null);
    }

}
