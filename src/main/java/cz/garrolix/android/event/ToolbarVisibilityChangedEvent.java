package cz.garrolix.android.event;

/**
 * Event signalling that the toolbar visibility of the top screen changed
 */
public class ToolbarVisibilityChangedEvent {
}
