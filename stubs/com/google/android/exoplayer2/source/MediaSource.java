// Stands in for ExoPlayer 2's MediaSource: the media handed to a player, which open()s it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is an abstract class here, while in ExoPlayer it is an interface that the player prepares
 * through callbacks, with no open().
 */
public abstract class MediaSource {

    private final Uri uri;

    protected MediaSource(Uri uri) {
        this.uri = uri;
    }

    /** Blocking: reads the start of the media for what a player learns when preparing it. */
    public Info open() throws IOException {
        return Info.open(uri == null ? null : uri.toString());
    }

    /**
     * What opening a URI (http, https, file) tells: a media with no video (audio content) has size
     * 0x0, other media 1280x720 unless an HLS or DASH manifest gives the size; the duration is
     * known for a finished HLS playlist (#EXT-X-ENDLIST) or a DASH mediaPresentationDuration;
     * audio languages and DRM protection come from the manifest too.
     */
    public static final class Info {

        private static final Pattern SIZE = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)|width=\"(\\d+)\"[^>]*height=\"(\\d+)\"");
        private static final Pattern LANGUAGE = Pattern.compile(
                "#EXT-X-MEDIA:(?=[^\\n]*TYPE=AUDIO)[^\\n]*LANGUAGE=\"([^\"]+)\"|<AdaptationSet(?=[^>]*audio)[^>]*lang=\"([^\"]+)\"");
        private static final Pattern VARIANT = Pattern.compile("#EXT-X-STREAM-INF[^\\n]*\\n\\s*(\\S+)");
        private static final Pattern SEGMENT = Pattern.compile("#EXTINF:\\s*([\\d.]+)");
        private static final Pattern MPD_DURATION = Pattern.compile(
                "mediaPresentationDuration=\"P[^T\"]*T(?:([\\d.]+)H)?(?:([\\d.]+)M)?(?:([\\d.]+)S)?\"");

        public long durationMs = C.TIME_UNSET;
        public int width;
        public int height;
        public boolean drm;
        public final List<String> audioLanguages = new ArrayList<>();

        public static Info open(String uri) throws IOException {
            if (uri == null || uri.trim().isEmpty()) {
                throw new FileNotFoundException("No media URI: '" + uri + "'");
            }
            Info info = new Info();
            URLConnection connection = connect(uri);
            String type = String.valueOf(connection.getContentType()).toLowerCase();
            boolean manifest = type.contains("mpegurl") || !(type.startsWith("audio/") || type.startsWith("video/"));
            String text = "";
            if (manifest) {
                text = read(connection);
            } else {
                connection.getInputStream().close();
            }
            if (manifest || !type.startsWith("audio/")) {
                info.width = 1280;
                info.height = 720;
            }
            Matcher m = SIZE.matcher(text);
            if (m.find()) {
                info.width = Integer.parseInt(m.group(1) != null ? m.group(1) : m.group(3));
                info.height = Integer.parseInt(m.group(1) != null ? m.group(2) : m.group(4));
            }
            for (m = LANGUAGE.matcher(text); m.find(); ) {
                info.audioLanguages.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            info.drm = text.contains("<ContentProtection") || text.contains("METHOD=SAMPLE-AES");
            if (text.startsWith("#EXTM3U")) {
                m = VARIANT.matcher(text);
                if (m.find()) {
                    // Only the first variant playlist is read for the duration, while ExoPlayer
                    // reads the playlists of the variants it selects.
                    text = read(connect(new URL(new URL(uri), m.group(1)).toString()));
                }
                if (text.contains("#EXT-X-ENDLIST")) {
                    double seconds = 0;
                    for (m = SEGMENT.matcher(text); m.find(); ) {
                        seconds += Double.parseDouble(m.group(1));
                    }
                    info.durationMs = (long) (seconds * 1000);
                }
            } else if ((m = MPD_DURATION.matcher(text)).find()) {
                // Days before the T are dropped (P1DT2H gives 2 hours), and a duration with no T
                // does not match and stays unknown, while ExoPlayer parses the whole xs:duration.
                info.durationMs = (long) (1000 * (3600 * number(m.group(1)) + 60 * number(m.group(2)) + number(m.group(3))));
            }
            return info;
        }

        private static URLConnection connect(String uri) throws IOException {
            URLConnection connection = new URL(uri).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            return connection;
        }

        /** The first 64 KiB of the text. */
        private static String read(URLConnection connection) throws IOException {
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[65536];
                int length = 0;
                for (int n; length < buffer.length && (n = in.read(buffer, length, buffer.length - length)) > 0; ) {
                    length += n;
                }
                return new String(buffer, 0, length, StandardCharsets.UTF_8);
            }
        }

        private static double number(String value) {
            return value == null ? 0 : Double.parseDouble(value);
        }
    }
}
