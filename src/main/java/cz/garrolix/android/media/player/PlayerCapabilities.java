/*
 * Feature flags a player back end reports about DRM, HLS variants, adaptive streaming, DASH and
 * H.265.
 */
package cz.garrolix.android.media.player;

public interface PlayerCapabilities {

    boolean supportsWidevine();

    boolean supportsHlsLinear();
    boolean supportsHlsNonLinear();
    boolean supportsHlsStartover();
    boolean supportsAdaptive();
    boolean supportsDash();
    boolean supportsH265();
}
