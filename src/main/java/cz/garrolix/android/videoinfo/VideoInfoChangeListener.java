/*
 * Receives a VideoInfo each time the video values change.
 */
package cz.garrolix.android.videoinfo;

public interface VideoInfoChangeListener {

    void onVideoInfoChange(VideoInfo videoInfo);
}
