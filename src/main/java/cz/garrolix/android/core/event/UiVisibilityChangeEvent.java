package cz.garrolix.android.core.event;

/**
 * Event stating a UI component changed its visibility.
 */
public class UiVisibilityChangeEvent {
}
