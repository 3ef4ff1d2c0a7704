package cz.garrolix.android.core.event;

/**
 * Event indicating that data from playlist request have been parsed
 */
public class PlaylistParsedEvent {
}
