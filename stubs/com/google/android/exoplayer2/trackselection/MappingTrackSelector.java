// Stands in for ExoPlayer 2's MappingTrackSelector.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

// No track is decoded: only the audio renderer (index 1) is mapped, to one group per audio language
// of the media last prepared.
public abstract class MappingTrackSelector extends TrackSelector {

    private final MappedTrackInfo mappedTrackInfo = new MappedTrackInfo();

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return mappedTrackInfo;
    }

    /** The player's side: the audio languages of the media it prepared. */
    public void mapAudio(List<String> languages) {
        TrackGroup[] groups = new TrackGroup[languages.size()];
        for (int i = 0; i < groups.length; i++) groups[i] = new TrackGroup(new Format(0, 0, 0, languages.get(i)));
        mappedTrackInfo.audio = new TrackGroupArray(groups);
    }

    public static final class MappedTrackInfo {

        private TrackGroupArray audio = TrackGroupArray.EMPTY;

        private MappedTrackInfo() {
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererIndex == 1 ? audio : TrackGroupArray.EMPTY;
        }
    }
}
