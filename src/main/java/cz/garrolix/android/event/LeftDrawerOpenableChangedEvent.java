package cz.garrolix.android.event;

/**
 * Event signalling that the left drawer may have become openable or locked
 */
public class LeftDrawerOpenableChangedEvent {
}
