// Stands in for ExoPlayer 2's MappingTrackSelector.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

// No track is decoded, so no renderer is mapped to any track group.
public abstract class MappingTrackSelector extends TrackSelector {

    private final MappedTrackInfo mappedTrackInfo = new MappedTrackInfo();

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    public static final class MappedTrackInfo {

        private MappedTrackInfo() {
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return TrackGroupArray.EMPTY;
        }
    }
}
