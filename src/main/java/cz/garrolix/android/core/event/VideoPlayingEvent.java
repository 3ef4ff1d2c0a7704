package cz.garrolix.android.core.event;

/**
 * Event indicating whether the video is playing.
 */
public class VideoPlayingEvent {

    /**
     * Public and not final; true while video plays, false otherwise.
     */
    public boolean isVideoPlaying;

    public VideoPlayingEvent(boolean isVideoPlaying) {
        this.isVideoPlaying = isVideoPlaying;
    }
}
