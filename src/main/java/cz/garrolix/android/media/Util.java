package cz.garrolix.android.media;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Set;

public class Util {

    /**
     * Replace query parameter
     * <p>
     * Appends the parameter, if there is no parameter with specified name
     *
     * @param uri source uri
     * @param name parameter name
     * @param value parameter value
     * @return changed uri
     */
    public static Uri replaceUriParameter(Uri uri, String name, String value) {
        // Names are read before clearQuery because the builder drops every parameter. Values are
        // read later from the original uri.
        final Set<String> queryParameterNames = uri.getQueryParameterNames();

        final Uri.Builder builder = uri.buildUpon().clearQuery();

        boolean isParameterFound = false;
        // The name set holds each name once, and getQueryParameter returns only its first value.
        // So "?a=1&a=2&b=3" with b replaced by "x" becomes "?a=1&b=x".
        for (String paramName : queryParameterNames) {
            String val;
            if (paramName.equals(name)) {
                isParameterFound = true;
                val = value;
            } else {
                val = uri.getQueryParameter(paramName);
            }
            builder.appendQueryParameter(paramName, val);
        }

        // A missing name is appended after all existing parameters.
        if (!isParameterFound) {
            builder.appendQueryParameter(name, value);
        }

        return builder.build();
    }

    /**
     * Checks if provided url is dash or hls
     *
     * @param url url to check
     * @return true for hls or dash url
     */
    public static boolean isHlsOrDash(String url) {
        // Plain substring test, so ".m3u8" or ".mpd" anywhere in the string matches, including in
        // the query. Null gives false.
        return (url != null) && (url.contains(".m3u8") || url.contains(".mpd"));
    }

    public static boolean isDash(@NonNull Uri uri) {
        return uri.toString().contains(".mpd");
    }
}
