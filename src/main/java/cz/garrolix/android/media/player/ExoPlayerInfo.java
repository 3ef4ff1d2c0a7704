/*
 * Reports a constant capability set in which every flag is true, including H.265, returned as a
 * new anonymous PlayerCapabilities on each call. It matches ChromecastPlayerInfo except for H.265,
 * which the cast variant reports as unsupported.
 */
package cz.garrolix.android.media.player;

public class ExoPlayerInfo implements PlayerInfoProvider {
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

            // Differs from ChromecastPlayerInfo only here: H.265 is reported as supported.
            @Override
            public boolean supportsH265() {
                return true;
            }
        };
    }
}
