/*
 * Picks a stream type string for linear, non-linear and startover playback from the device's
 * PlayerCapabilities: "m3u8" when that kind supports HLS, otherwise "vlc".
 */
package cz.garrolix.android.media.player;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class StreamTypeInfo {

    /**
     * Bound under the name "device", so each answer reflects what this device can play.
     */
    private final PlayerCapabilities mPlayerCapabilities;

    @Inject
    StreamTypeInfo(@Named("device") PlayerCapabilities playerCapabilities) {
        mPlayerCapabilities = playerCapabilities;
    }

    public String getStreamTypeLinear() {
        return mPlayerCapabilities.supportsHlsLinear() ? "m3u8" : "vlc";
    }

    public String getStreamTypeNonLinear() {
        return mPlayerCapabilities.supportsHlsNonLinear() ? "m3u8" : "vlc";
    }

    public String getStreamTypeStartover() {
        return mPlayerCapabilities.supportsHlsStartover() ? "m3u8" : "vlc";
    }
}
