package cz.garrolix.android.event;

/**
 * Event signalling that the toolbar title of the top screen changed
 */
public class ToolbarTitleChangedEvent {
}
