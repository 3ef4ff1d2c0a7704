/*
 * Wraps a MediaPlayback in a public, mutable field, on an event class marked deprecated.
 */
package cz.garrolix.android.core.event;

import cz.garrolix.android.core.media.MediaPlayback;

/**
 * Event to show scheduled play.
 */
@Deprecated
public class SchedulePlayEvent {

    public MediaPlayback playback;

    public SchedulePlayEvent(MediaPlayback playback) {
        this.playback = playback;
    }
}
