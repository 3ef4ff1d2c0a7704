package cz.garrolix.android.core.event;

/**
 * Event indicating the switching to the Chromecast player instead of the internal one
 */
public class ChangeToChromecastPlayerEvent {
}
