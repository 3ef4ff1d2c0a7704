/*
 * Collects the latest width, height, bitrate and buffer from separate setters and hands out
 * VideoInfo snapshots; clear() restores the initial values.
 */
package cz.garrolix.android.videoinfo;

/**
 * The latest known video values, collected piece by piece from the player.
 */
public class LastVideoInfoContainer {

    private int mWidth;
    private int mHeight;
    /**
     * -1 means unknown, as in VideoInfo, while unknown dimensions are 0.
     */
    private long mBitrate = -1;
    private int mBufferRemainingSeconds = -1;

    public void setDimensions(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setBitrate(long bitrate) {
        mBitrate = bitrate;
    }

    public void setBufferRemainingSeconds(int bufferRemainingSeconds) {
        mBufferRemainingSeconds = bufferRemainingSeconds;
    }

    public void clear() {
        mWidth = 0;
        mHeight = 0;
        mBitrate = -1;
        mBufferRemainingSeconds = -1;
    }

    public VideoInfo getVideoInfo() {
        // Each call builds a new object, so later setters do not change snapshots already handed
        // out.
        return new VideoInfo(mWidth, mHeight, mBitrate, mBufferRemainingSeconds);
    }
}
