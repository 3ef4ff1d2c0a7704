// Stands in for ExoPlayer 2's DashChunkSource.
package com.google.android.exoplayer2.source.dash;

public interface DashChunkSource {

    interface Factory {
    }
}
