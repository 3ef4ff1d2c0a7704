package cz.garrolix.android.core.util;

/**
 * Represents a type of device the app is currently running on
 */
public enum DeviceType {

    /**
     * The primary device the app is running on
     */
    MAIN,

    /**
     * The app is running in Chromecast extension mode
     */
    CHROMECAST;


}
