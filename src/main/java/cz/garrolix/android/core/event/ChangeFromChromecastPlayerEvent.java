package cz.garrolix.android.core.event;

/**
 * Event indicating the switching from Chromecast to the internal player
 */
public class ChangeFromChromecastPlayerEvent {
}
