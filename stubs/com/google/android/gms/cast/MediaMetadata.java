// Stands in for the Cast SDK's MediaMetadata: type, texts and images of loaded media.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MediaMetadata {

    public static final int MEDIA_TYPE_MOVIE = 1;

    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    public static final String KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE";

    private final int mMediaType;
    private final Map<String, String> mStrings = new HashMap<>();
    private final List<WebImage> mImages = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        mMediaType = mediaType;
    }

    /**
     * Any key is accepted here. The Cast SDK throws IllegalArgumentException when a predefined key
     * is not a string field.
     */
    public void putString(String key, String value) {
        mStrings.put(key, value);
    }

    public void addImage(WebImage image) {
        mImages.add(image);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaMetadata && mMediaType == ((MediaMetadata) o).mMediaType
                && mStrings.equals(((MediaMetadata) o).mStrings) && mImages.equals(((MediaMetadata) o).mImages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mMediaType, mStrings);
    }
}
