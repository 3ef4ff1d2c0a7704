package cz.garrolix.android.core.event;

/**
 * Event indicating that data from playlist request have been propagated to the UI
 */
public class PlaylistPropagatedToUiEvent {
}
