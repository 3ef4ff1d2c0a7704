// Stands in for ExoPlayer 2's DefaultBandwidthMeter (nothing is transferred, so nothing is measured).
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter(Handler eventHandler, EventListener eventListener) {
    }
}
