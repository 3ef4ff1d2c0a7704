package cz.garrolix.android.core.event;

/**
 * Event indicating change in media info.
 */
public class ChangeMediaInfoEvent {
}
