// Stands in for ExoPlayer 2's DataSource (media sources open their URI themselves here).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
