/*
 * Turns the PlayerCapabilities of the main device or the CHROMECAST device into the ApiCalls
 * capability set sent with playlist requests, filtered by the H.265 preference. Both
 * PlayerCapabilities objects arrive through @Named qualifiers, and getDeviceCapabilities picks one
 * by DeviceType before testing its support flags.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.media.player.PlayerCapabilities;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.androidapi.ApiCalls;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Utility class for retrieving playlist api Capabilities for device and chromecast.
 * Playlist API needs to know about player capabilities so playlist can contain
 * appropriate encodings etc.
 */
@Singleton
public class CapabilitiesInfoUtil {

    @Inject
    CapabilitiesInfoUtil(@Named("device") PlayerCapabilities devicePlayerCapabilities, @Named("chromecast") PlayerCapabilities chromecastPlayerCapabilities,
                         AppPreferences appPreferences) {
        mDevicePlayerCapabilities = devicePlayerCapabilities;
        mChromecastPlayerCapabilities = chromecastPlayerCapabilities;
        mAppPreferences = appPreferences;
    }

    private final PlayerCapabilities mDevicePlayerCapabilities;
    private final PlayerCapabilities mChromecastPlayerCapabilities;
    private final AppPreferences mAppPreferences;

    /**
     * Only MAIN and CHROMECAST are mapped. Any other DeviceType throws IllegalArgumentException,
     * and a null deviceType throws NullPointerException from the switch.
     */
    private PlayerCapabilities getPlayerCapabilities(DeviceType deviceType) {
        switch (deviceType) {
            case MAIN:
                return mDevicePlayerCapabilities;
            case CHROMECAST:
                return mChromecastPlayerCapabilities;
            default:
                throw new IllegalArgumentException("invalid device type: " + deviceType);
        }
    }

    /**
     * Returns a new mutable set on each call, so a preference change shows up on the next call.
     * For example, with H.265 disabled in preferences and a player that supports both features,
     * the result is {ADAPTIVE}.
     */
    public Set<ApiCalls.Capability> getDeviceCapabilities(DeviceType deviceType) {
        Set<ApiCalls.Capability> capabilities = new HashSet<>();
        PlayerCapabilities playerCapabilities = getPlayerCapabilities(deviceType);
        // HEVC needs both the user preference and player support, whereas ADAPTIVE below depends
        // on the player alone.
        if (mAppPreferences.isH265Enabled() && playerCapabilities.supportsH265()) {
            capabilities.add(ApiCalls.Capability.HEVC);
        }
        if(playerCapabilities.supportsAdaptive()) {
            capabilities.add(ApiCalls.Capability.ADAPTIVE);
        }
        return capabilities;
    }

    public Set<ApiCalls.Capability> getMainDeviceCapabilities() {
        return getDeviceCapabilities(DeviceType.MAIN);
    }
}
