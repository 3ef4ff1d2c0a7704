// Stands in for ExoPlayer 2's MimeTypes.
package com.google.android.exoplayer2.util;

public final class MimeTypes {

    public static final String APPLICATION_M3U8 = "application/x-mpegURL";
    public static final String APPLICATION_MPD = "application/dash+xml";

    private MimeTypes() {
    }
}
