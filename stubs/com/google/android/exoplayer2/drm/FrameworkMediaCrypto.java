// Stands in for ExoPlayer 2's FrameworkMediaCrypto (the crypto type of DrmSessionManager).
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {
}
