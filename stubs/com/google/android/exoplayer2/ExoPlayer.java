// Stands in for ExoPlayer 2's ExoPlayer interface.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {

    interface EventListener extends Player.EventListener {
    }
}
