/*
 * Formats a VideoInfo as text: the resolution, then an optional bitrate in Mb/s, and an optional
 * second line with the remaining buffer seconds.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.videoinfo.VideoInfo;

import java.text.DecimalFormat;

import timber.log.Timber;

public class VideoInfoFormatter {

    private static final long BITS_PER_MEGABIT = 1000 * 1000;

    private final DecimalFormat df = new DecimalFormat("0.00");

    public String formatVideoInfo(VideoInfo tvVideoInfo) {
        StringBuilder sb = new StringBuilder();

        sb.append(tvVideoInfo.getWidth());
        sb.append(" * ").append(tvVideoInfo.getHeight());

        long bitrate = tvVideoInfo.getBitrate();
        // A value of -1 marks an unknown bitrate and skips this part. Otherwise bits per second
        // become megabits with two decimals in the default locale: 4500000 gives "4.50", so the
        // result reads "1920 * 1080, 4.50 Mb/s".
        if (bitrate != -1) {
            String bitrateMegabits = df.format(((double) bitrate) / BITS_PER_MEGABIT);
            Timber.d(String.valueOf(bitrate) + ", " + bitrateMegabits);

            sb.append(", ").append(bitrateMegabits).append(" Mb/s");
        }

        int bufferedDurationS = tvVideoInfo.getBufferRemainingSeconds();
        if (bufferedDurationS != -1) {
            sb.append("\n").append("buffer remaining (s): ").append(bufferedDurationS);
        }

        return sb.toString();
    }

}
