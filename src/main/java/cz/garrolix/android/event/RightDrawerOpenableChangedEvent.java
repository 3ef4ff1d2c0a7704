package cz.garrolix.android.event;

/**
 * Event signalling that the right drawer may have become openable or locked
 */
public class RightDrawerOpenableChangedEvent {
}
