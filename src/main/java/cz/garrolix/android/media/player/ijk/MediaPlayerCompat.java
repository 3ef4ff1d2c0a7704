package cz.garrolix.android.media.player.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Track selection, which only IjkMediaPlayer offers among the IMediaPlayer implementations.
 */
public class MediaPlayerCompat {

    private MediaPlayerCompat() {
    }

    /**
     * @return the selected stream index of the given track type, or -1 when there is none
     */
    public static int getSelectedTrack(IMediaPlayer mp, int trackType) {
        if (mp instanceof IjkMediaPlayer) {
            return ((IjkMediaPlayer) mp).getSelectedTrack(trackType);
        }
        return -1;
    }

    public static void selectTrack(IMediaPlayer mp, int stream) {
        if (mp instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mp).selectTrack(stream);
        }
    }
}
