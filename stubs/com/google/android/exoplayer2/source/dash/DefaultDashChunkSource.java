// Stands in for ExoPlayer 2's DefaultDashChunkSource.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource implements DashChunkSource {

    private DefaultDashChunkSource() {
    }

    public static final class Factory implements DashChunkSource.Factory {

        /**
         * Ignores the factory ExoPlayer loads chunks with.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
