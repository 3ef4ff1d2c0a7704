/*
 * Reports the fixed feature set of the ijkplayer back end: linear and non-linear HLS are
 * supported, while Widevine, HLS start-over, adaptive streaming, DASH and H.265 are not. Each call
 * returns a new anonymous capabilities object.
 */
package cz.garrolix.android.media.player;

public class IjkPlayerInfo implements PlayerInfoProvider {

    @Override
    public PlayerCapabilities getPlayerCapabilities() {
        return new PlayerCapabilities() {
            @Override
            public boolean supportsWidevine() {
                return false;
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
                return false;
            }

            @Override
            public boolean supportsAdaptive() {
                return false;
            }

            @Override
            public boolean supportsDash() {
                return false;
            }

            @Override
            public boolean supportsH265() {
                return false;
            }
        };
    }
}
