/*
 * Reports whether any H.264 decoder on the device supports a given profile at the requested level
 * or a higher one. isH264Supported first makes sure retrieveH264CodecInfo has filled the decoder
 * list, which it does once from MediaCodecListProvider and keeps only non-encoders that declare
 * the AVC MIME type. getCode then maps the Profile enum to the platform profile constant. After
 * that, every profile/level entry of every cached decoder is tested with
 * isH264ProfileLevelSupported until one matches. The cached list is the only state shared between
 * calls.
 */
package cz.garrolix.android.formatsupport;

import android.media.MediaCodecInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.android.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class H264FormatSupport {

    /**
     * The MIME type used both to pick decoders and to fetch their capabilities.
     */
    private static final String H264_MIME_TYPE = "video/avc";
    /**
     * Upper bound for the level scan; it equals H264_LEVEL_52, the highest constant below.
     */
    private static final int MAX_LEVEL = 65536;  //H264_LEVEL_52

    /**
     * Each level is a single bit and each higher level is the next bit up, so a loop can step
     * upward by doubling.
     */
    public static final int H264_LEVEL_1 = 1; // 1
    public static final int H264_LEVEL_1B = 2; // 1b
    public static final int H264_LEVEL_11 = 4; // 1.1
    public static final int H264_LEVEL_12 = 8;
    public static final int H264_LEVEL_13 = 16;
    public static final int H264_LEVEL_2 = 32; // 2
    public static final int H264_LEVEL_21 = 64;
    public static final int H264_LEVEL_22 = 128;
    public static final int H264_LEVEL_3 = 256;
    public static final int H264_LEVEL_31 = 512;
    public static final int H264_LEVEL_32 = 1024;
    public static final int H264_LEVEL_4 = 2048;
    public static final int H264_LEVEL_41 = 4096;
    public static final int H264_LEVEL_42 = 8192;
    public static final int H264_LEVEL_5 = 16384;
    public static final int H264_LEVEL_51 = 32768;
    public static final int H264_LEVEL_52 = 65536;

    public static enum Profile {
        BASELINE,
        MAIN,
        EXTENDED,
        HIGH,
        HIGH10,
        HIGH422,
        HIGH444
    }

    /**
     * Stays null until the first query, then holds the filtered decoder list for the life of this
     * object.
     */
    @Nullable
    private List<MediaCodecInfo> mH264DecoderInfoList = null;
    @NonNull
    private final MediaCodecListProvider mMediaCodecListProvider;

    @Inject
    public H264FormatSupport(@NonNull MediaCodecListProvider mediaCodecListProvider) {
        this.mMediaCodecListProvider = Preconditions.checkNotNull(mediaCodecListProvider);
    }

    private boolean isH264Decoder(@NonNull MediaCodecInfo codecInfo) {
        Preconditions.checkNotNull(codecInfo);

        // Encoders are excluded, because only decoding support is asked about.
        if (codecInfo.isEncoder()) {
            return false;
        }
        String[] supportedTypes = codecInfo.getSupportedTypes();
        for (String type : supportedTypes) {
            // The MIME type is compared case-insensitively.
            if (type.equalsIgnoreCase(H264_MIME_TYPE)) {
                return true;
            }
        }
        return false;
    }

    private void retrieveH264CodecInfo() {
        // Once built, the list is reused, so the codec list is read only on the first query.
        if (mH264DecoderInfoList != null) {
            return;
        }
        mH264DecoderInfoList = new ArrayList<>();
        for (MediaCodecInfo codecInfo : mMediaCodecListProvider.getMediaCodecList()) {
            if (isH264Decoder(codecInfo)) {
                mH264DecoderInfoList.add(codecInfo);
            }
        }
    }

    /**
     * Translates the enum into the platform profile constant that is compared against each
     * reported CodecProfileLevel.profile.
     */
    private int getCode(@NonNull Profile profile) {

        switch (profile) {
            case BASELINE:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
            case MAIN:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
            case EXTENDED:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileExtended;
            case HIGH:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
            case HIGH10:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
            case HIGH422:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
            case HIGH444:
                return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
            default:
                throw new IllegalArgumentException("Invalid profile: " + profile);
        }
    }



    private boolean isH264ProfileLevelSupported(MediaCodecInfo.CodecProfileLevel codecProfileLevel, int code, int level) {

        // The bitwise AND rejects an entry whose reported profile shares no bit with the requested
        // code.
        if ((code & codecProfileLevel.profile) == 0) {
            return false;
        }

        int levelSupported = codecProfileLevel.level;

        // Scans the requested level and every higher level up to MAX_LEVEL, so an entry that
        // reports a higher level also satisfies a lower request. For example, H264_LEVEL_4 (2048)
        // tests 2048, then 4096, then 8192; an entry reporting 8192 (4.2) matches on the third
        // step. level must be a positive power of two, as the constants are.
        while (level <= MAX_LEVEL) {
            if ((levelSupported & level) != 0) {
                return true;
            }
            level *= 2;
        }
        return false;
    }

    public boolean isH264Supported(Profile profile, int level) {

        // Must run before the loop, because the list is null until it has been built.
        retrieveH264CodecInfo();
        int code = getCode(profile);

        for (MediaCodecInfo codecInfo : mH264DecoderInfoList) {
            // A decoder can return no capabilities for this type; such a decoder is skipped
            // instead of failing the whole check.
            MediaCodecInfo.CodecCapabilities codecCapabilities = codecInfo.getCapabilitiesForType(H264_MIME_TYPE);
            if (codecCapabilities == null) {
                continue;
            }
            MediaCodecInfo.CodecProfileLevel[] profileLevels = codecCapabilities.profileLevels;
            // One matching entry in any decoder is enough to return true.
            for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                if (isH264ProfileLevelSupported(profileLevel, code, level)) {
                    return true;
                }
            }
        }
        return false;
    }

}
