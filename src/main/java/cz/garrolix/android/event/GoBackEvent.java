package cz.garrolix.android.event;

/**
 * Event signalling that the user asks to go back one step
 */
public class GoBackEvent {
}
