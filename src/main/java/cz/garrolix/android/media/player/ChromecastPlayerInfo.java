/*
 * Reports a fixed capability set for the cast receiver as a new anonymous PlayerCapabilities on
 * each call. Adaptive streaming, DASH, the three HLS modes and Widevine are true, while H.265 is
 * false. The answers are constants, so every instance behaves the same, and it differs from
 * ExoPlayerInfo only in H.265.
 */
package cz.garrolix.android.media.player;

public class ChromecastPlayerInfo implements PlayerInfoProvider {
    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        return new PlayerCapabilities() {
            @Override
            public boolean supportsAdaptive() {
                return true;
            }

            @Override
            public boolean supportsDash() {
                return true;
            }

            @Override
            public boolean supportsHlsLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsNonLinear() {
                return true;
            }

            @Override
            public boolean supportsHlsStartover() {
                return true;
            }

            @Override
            public boolean supportsWidevine() {
                return true;
            }

            // H.265 is the one capability reported as unsupported here, and the only flag that
            // differs from ExoPlayerInfo.
            @Override
            public boolean supportsH265() {
                return false;
            }
        };
    }
}
