package cz.garrolix.android.core.event;

/**
 * Event for logout success
 */
public class UserLogoutEvent {
}
