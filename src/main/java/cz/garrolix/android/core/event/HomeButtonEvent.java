package cz.garrolix.android.core.event;

/**
 * Event indicating the user pressed the home button
 */
public class HomeButtonEvent {
}
