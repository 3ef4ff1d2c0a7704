package cz.garrolix.android.core.event;

/**
 * Event indicating that PVR data have been parsed
 */
public class PvrParsedEvent {
}
