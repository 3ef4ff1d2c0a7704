package cz.garrolix.android.core.event;

/**
 * Event indicating that the favorites have changed.
 */
public class FavoritesChangedEvent {
}
