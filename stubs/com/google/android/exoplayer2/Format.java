// Stands in for ExoPlayer 2's Format: the fields the code reads of a track's format.
package com.google.android.exoplayer2;

public final class Format {

    public final int bitrate;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio = 1f;
    public final String language;

    public Format(int bitrate, int width, int height, String language) {
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.language = language;
    }
}
