package cz.garrolix.android.core.event;

/**
 * Event indicating that the current stream was switched to other
 * quality
 */
public class StreamQualityChangeEvent {
}
