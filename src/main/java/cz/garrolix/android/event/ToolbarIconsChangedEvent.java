package cz.garrolix.android.event;

/**
 * Event signalling that the toolbar icons of the top screen changed
 */
public class ToolbarIconsChangedEvent {
}
