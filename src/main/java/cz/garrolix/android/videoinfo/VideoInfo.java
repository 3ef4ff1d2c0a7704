/*
 * An immutable set of video values; every field is final and is set only in the constructor.
 */
package cz.garrolix.android.videoinfo;

/**
 * Snapshot of the playing video; -1 marks an unknown bitrate or buffer.
 */
public class VideoInfo {

    private final int mWidth;
    private final int mHeight;
    private final long mBitrate;
    private final int mBufferRemainingSeconds;

    public VideoInfo(int width, int height, long bitrate, int bufferRemainingSeconds) {
        mWidth = width;
        mHeight = height;
        mBitrate = bitrate;
        mBufferRemainingSeconds = bufferRemainingSeconds;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getBitrate() {
        // Bitrate, or -1 when unknown.
        return mBitrate;
    }

    public int getBufferRemainingSeconds() {
        // Remaining buffer in seconds, or -1 when unknown.
        return mBufferRemainingSeconds;
    }
}
