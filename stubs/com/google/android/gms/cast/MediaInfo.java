// Stands in for the Cast SDK's MediaInfo.
package com.google.android.gms.cast;

import org.json.JSONObject;

import java.util.Objects;

// What is loaded on a Cast device. Equal when content, stream type, content type, metadata and
// custom data are.
public final class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;
    public static final int STREAM_TYPE_LIVE = 2;
    public static final long UNKNOWN_DURATION = -1;

    private final String mContentId;
    private int mStreamType;
    private String mContentType;
    private MediaMetadata mMetadata;
    private JSONObject mCustomData;

    private MediaInfo(String contentId) {
        mContentId = contentId;
    }

    public String getContentId() {
        return mContentId;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }

    /** No duration is given by the code, so it is unknown. */
    public long getStreamDuration() {
        // This is always -1 here, whatever the media. The Cast SDK gives the duration set on the
        // builder or reported by the receiver.
        return UNKNOWN_DURATION;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaInfo)) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        // Custom data are compared by their JSON text, so the same keys in another order can
        // compare unequal here.
        return Objects.equals(mContentId, other.mContentId) && mStreamType == other.mStreamType
                && Objects.equals(mContentType, other.mContentType) && Objects.equals(mMetadata, other.mMetadata)
                && String.valueOf(mCustomData).equals(String.valueOf(other.mCustomData));
    }

    @Override
    public int hashCode() {
        return Objects.hash(mContentId, mStreamType, mContentType);
    }

    public static class Builder {

        private final MediaInfo mMediaInfo;

        public Builder(String contentId) {
            mMediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mMediaInfo.mStreamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mMediaInfo.mContentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mMediaInfo.mMetadata = metadata;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            mMediaInfo.mCustomData = customData;
            return this;
        }

        public MediaInfo build() {
            return mMediaInfo;
        }
    }
}
