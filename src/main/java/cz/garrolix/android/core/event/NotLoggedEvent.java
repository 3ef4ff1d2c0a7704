package cz.garrolix.android.core.event;

/**
 * Event indicating the user is not logged in
 */
public class NotLoggedEvent {
}
