/*
 * Returns the device's codec descriptions, using the API 21 MediaCodecList instance API when the
 * injected flag is set and the older static count and index methods otherwise. Both format support
 * classes read their decoder lists from here.
 */
package cz.garrolix.android.formatsupport;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaCodecListProvider {

    /**
     * Supplied by the caller; this class does no version check of its own.
     */
    private final boolean mIsAtLeastApi21;

    @Inject
    public MediaCodecListProvider(boolean isAtLeastApi21) {
        this.mIsAtLeastApi21 = isAtLeastApi21;
    }

    /**
     * Lint can't see that the flag guards the API 21 constructor, so the warning is suppressed
     * here.
     */
    @SuppressLint("NewApi")
    public List<MediaCodecInfo> getMediaCodecList() {
        if (mIsAtLeastApi21) {
            // REGULAR_CODECS limits the result to the regular codec list. Arrays.asList returns a
            // fixed-size view, so callers can't add or remove entries.
            return Arrays.asList((new MediaCodecList(MediaCodecList.REGULAR_CODECS)).getCodecInfos());
        }

        List<MediaCodecInfo> list = new ArrayList<>();
        // Fills a mutable list by index from the older static API; getCodecCount is read again on
        // each pass.
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            list.add(MediaCodecList.getCodecInfoAt(i));
        }

        return list;
    }
}
