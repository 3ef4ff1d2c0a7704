package cz.garrolix.android.api.core.util

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Utility class with some method for working with request formatting
 */
class RequestUtil {

    companion object {

        /**
         * Encodes passed [string] to URL encoding according to UTF-8
         */
        @JvmStatic
        fun urlEncode(string: String): String {
            return try {
                // Spaces become "+" rather than "%20". Java guarantees UTF-8 support, so the catch
                // is not expected to run.
                URLEncoder.encode(string, "UTF-8")
            } catch (ex: UnsupportedEncodingException) {
                throw RuntimeException("UTF-8 is not supported", ex)
            }
        }
    }
}
