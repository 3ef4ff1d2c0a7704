/*
 * Exception that keeps raw response text, with the message prefixed "Response: ".
 */
package cz.garrolix.android.api.core.exception

class UnknownResponseException(
        val response: String,
        override val cause: Throwable? = null
): Exception("Response: $response", cause)
