// Stands in for ExoPlayer 2's DefaultDrmSessionManager.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

// A DRM module is a device: nothing is decrypted, so no license is requested.
public class DefaultDrmSessionManager<T> implements DrmSessionManager<T> {

    /** Receives DRM events; the code passes none. */
    public interface EventListener {
    }

    public DefaultDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler, EventListener eventListener) {
    }
}
