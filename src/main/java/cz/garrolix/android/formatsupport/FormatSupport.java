/*
 * Forwards each query unchanged to the checker for that codec, with both checkers injected once
 * and held for the singleton's life.
 */
package cz.garrolix.android.formatsupport;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One entry point for the H.264 and H.265 decoder checks.
 */
@Singleton
public class FormatSupport {

    private final H264FormatSupport mH264FormatSupport;
    private final H265FormatSupport mH265FormatSupport;

    @Inject
    public FormatSupport(H264FormatSupport h264FormatSupport, H265FormatSupport h265FormatSupport) {
        mH264FormatSupport = h264FormatSupport;
        mH265FormatSupport = h265FormatSupport;
    }

    public boolean isH264Supported(H264FormatSupport.Profile profile, int level) {
        // The profile and level are passed through unchecked, so their valid range is whatever
        // H264FormatSupport accepts.
        return mH264FormatSupport.isH264Supported(profile, level);
    }

    public boolean isH265Supported(H265FormatSupport.Profile profile, int level) {
        // Like the H.264 query, this checks nothing itself and returns H265FormatSupport's answer.
        return mH265FormatSupport.isH265Supported(profile, level);
    }
}
