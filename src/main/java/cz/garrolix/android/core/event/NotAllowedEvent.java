package cz.garrolix.android.core.event;

/**
 * Event indicating the user is not allowed to use this device
 */
public class NotAllowedEvent {
}
