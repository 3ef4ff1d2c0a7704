/*
 * Exception for an HTTP status code, whose text forms the message.
 */
package cz.garrolix.android.api.core.exception

class ServerResponseCodeException(
        val responseCode: Int,
        override val cause: Throwable? = null
): Exception(responseCode.toString(), cause)
