// Stands in for ExoPlayer 2's BandwidthMeter.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    /** Told of bandwidth samples; the code passes none. */
    interface EventListener {
    }
}
