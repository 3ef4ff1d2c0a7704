// Stands in for ExoPlayer 2's DrmSessionManager: a player given one can open DRM-protected media.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
