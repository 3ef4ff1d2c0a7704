/*
 * Reports whether any HEVC decoder supports a profile at the requested level or a higher one of a
 * compatible tier. isH265Supported returns false below API 21. isH265SupportedApi21 also returns
 * false for MAIN10HDR10 below API 24. After those checks, it fills the decoder list once through
 * retrieveH265CodecInfo, maps the profile with getCode, and tests each profile/level entry of each
 * cached decoder. The cached decoder list and the version checks from AndroidVersionUtil are the
 * state these steps share.
 */
package cz.garrolix.android.formatsupport;

import android.media.MediaCodecInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.android.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class H265FormatSupport {

    /**
     * Selects decoders and fetches their capabilities by this MIME type.
     */
    private static final String H265_MIME_TYPE = "video/hevc";
    /**
     * Upper bound for the level scan; it equals HEVC_HIGH_TIER_LEVEL_62, the highest constant.
     */
    private static final int H265_MAX_LEVEL = 33554432;  //HEVC_HIGH_TIER_LEVEL_62

    /**
     * Main and high tier bits alternate: main tier levels sit on even bit positions (1, 4, 16,
     * ...) and high tier levels on the odd position just above each one.
     */
    public static final int HEVC_MAIN_TIER_LEVEL_1 = 1; //1
    public static final int HEVC_HIGH_TIER_LEVEL_1 = 2; //1
    public static final int HEVC_MAIN_TIER_LEVEL_2 = 4; //2
    public static final int HEVC_HIGH_TIER_LEVEL_2 = 8; //2
    public static final int HEVC_MAIN_TIER_LEVEL_21 = 16; //2.1
    public static final int HEVC_HIGH_TIER_LEVEL_21 = 32; //2.1
    public static final int HEVC_MAIN_TIER_LEVEL_3 = 64; //3
    public static final int HEVC_HIGH_TIER_LEVEL_3 = 128; //3
    public static final int HEVC_MAIN_TIER_LEVEL_31 = 256; //3.1
    public static final int HEVC_HIGH_TIER_LEVEL_31 = 512; //3.1
    public static final int HEVC_MAIN_TIER_LEVEL_4 = 1024; //4
    public static final int HEVC_HIGH_TIER_LEVEL_4 = 2048; //4
    public static final int HEVC_MAIN_TIER_LEVEL_41 = 4096; //4.1
    public static final int HEVC_HIGH_TIER_LEVEL_41 = 8192; //4.1
    public static final int HEVC_MAIN_TIER_LEVEL_5 = 16384; //5
    public static final int HEVC_HIGH_TIER_LEVEL_5 = 32768; //5
    public static final int HEVC_MAIN_TIER_LEVEL_51 = 65536; //5.1
    public static final int HEVC_HIGH_TIER_LEVEL_51 = 131072; //5.1
    public static final int HEVC_MAIN_TIER_LEVEL_52 = 262144; //5.2
    public static final int HEVC_HIGH_TIER_LEVEL_52 = 524288; //5.2
    public static final int HEVC_MAIN_TIER_LEVEL_6 = 1048576; //6
    public static final int HEVC_HIGH_TIER_LEVEL_6 = 2097152; //6
    public static final int HEVC_MAIN_TIER_LEVEL_61 = 4194304; //6.1
    public static final int HEVC_HIGH_TIER_LEVEL_61 = 8388608; //6.1
    public static final int HEVC_MAIN_TIER_LEVEL_62 = 16777216; //6.2
    public static final int HEVC_HIGH_TIER_LEVEL_62 = 33554432; //6.2

    public static enum Profile {
        MAIN,
        MAIN10,
        MAIN10HDR10
    }

    /**
     * Null until the first query reaches retrieveH265CodecInfo, then reused by every later query.
     */
    @Nullable
    private List<MediaCodecInfo> mH265DecoderInfoList = null;
    @NonNull
    private final MediaCodecListProvider mMediaCodecListProvider;
    /**
     * Gates the API 21 query path and the API 24 HDR10 profile.
     */
    @NonNull
    private final AndroidVersionUtil mAndroidVersionUtil;

    @Inject
    public H265FormatSupport(@NonNull MediaCodecListProvider mediaCodecListProvider, @NonNull AndroidVersionUtil androidVersionUtil) {
        mMediaCodecListProvider = Preconditions.checkNotNull(mediaCodecListProvider);
        mAndroidVersionUtil = Preconditions.checkNotNull(androidVersionUtil);
    }

    private boolean isH265Decoder(@NonNull MediaCodecInfo codecInfo) {
        Preconditions.checkNotNull(codecInfo);

        // Encoders are dropped, because the question concerns decoding only.
        if (codecInfo.isEncoder()) {
            return false;
        }
        String[] supportedTypes = codecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            if (type.equalsIgnoreCase(H265_MIME_TYPE)) {
                return true;
            }
        }
        return false;
    }

    private void retrieveH265CodecInfo() {
        // Builds the list only once; later calls return immediately.
        if (mH265DecoderInfoList != null) {
            return;
        }
        mH265DecoderInfoList = new ArrayList<>();
        for (MediaCodecInfo codecInfo : mMediaCodecListProvider.getMediaCodecList()) {
            if (isH265Decoder(codecInfo)) {
                mH265DecoderInfoList.add(codecInfo);
            }
        }
    }

    /**
     * Reached only through isH265SupportedApi21, after isH265Supported has checked for Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int getCode(@NonNull Profile profile) {

        switch (profile) {
            case MAIN:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain;
            case MAIN10:
                return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10;
            case MAIN10HDR10:
                // Below API 24, MAIN10HDR10 falls out of the switch to the exception; the caller
                // returns false before reaching this point on those versions.
                if (mAndroidVersionUtil.isAtLeast(Build.VERSION_CODES.N)) {
                    return MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10;
                }
        }
        throw new IllegalArgumentException("Invalid profile: " + profile);
    }

    private boolean isH265ProfileLevelSupported(MediaCodecInfo.CodecProfileLevel codecProfileLevel, int code, int level) {

        // Rejects an entry whose reported profile shares no bit with the requested code.
        if ((code & codecProfileLevel.profile) == 0) {
            return false;
        }

        int levelSupported = codecProfileLevel.level;
        // 0x55555555 has every even bit set, which marks the main tier constants. For example,
        // 1024 (main tier 4) gives true, and 2048 (high tier 4) gives false.
        boolean mainTier = (level & 0x55555555) != 0;

        // levels of the same tier are two bits apart
        while (level <= H265_MAX_LEVEL) {
            // A main tier request also accepts the high tier bit directly above the level being
            // tested; a high tier request checks only its own bit.
            if ((levelSupported & level) != 0 || (mainTier && (levelSupported & (level * 2)) != 0)) {
                return true;
            }
            // Example: HEVC_MAIN_TIER_LEVEL_4 (1024) tests 1024, 4096, 16384 and so on, plus the
            // high tier bit above each (2048, 8192, ...). A high tier query never matches a main
            // tier bit. The last step, 33554432 * 4, still fits in an int, so the loop ends. level
            // must be a positive power of two.
            level *= 4;
        }
        // No level at or above the request, in a compatible tier, was found in this entry.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean isH265SupportedApi21(Profile profile, int level) {

        // This must come before getCode, or MAIN10HDR10 would throw below API 24. It also returns
        // false without building the decoder list.
        if (profile == Profile.MAIN10HDR10 && !mAndroidVersionUtil.isAtLeast(Build.VERSION_CODES.N)) {
            return false;
        }
        retrieveH265CodecInfo();
        // The decoder list is guaranteed to exist from this point on.
        int code = getCode(profile);

        for (MediaCodecInfo codecInfo : mH265DecoderInfoList) {
            // A decoder without capabilities for HEVC is skipped.
            MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(H265_MIME_TYPE);
            if (codecCapabilities == null) {
                continue;
            }
            MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
            for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                // The first matching entry in any decoder ends the search with true.
                if (isH265ProfileLevelSupported(profileLevel, code, level)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isH265Supported(Profile profile, int level) {
        // The && short-circuits, so the Lollipop-only path never runs on older versions and those
        // devices get false.
        return (mAndroidVersionUtil.isAtLeast(Build.VERSION_CODES.LOLLIPOP) && isH265SupportedApi21(profile, level));
    }

}
