package cz.garrolix.android.api.core.exception

/**
 * The server did not answer in time (HTTP 408/522 or a socket read timeout).
 */
class TimeoutException(
        override val cause: Throwable? = null
): Exception(cause)
