/*
 * Exception for an error reported by the server; its message is the error type, with ": detail"
 * added when a detail exists.
 */
package cz.garrolix.android.api.core.exception

import cz.garrolix.android.api.core.model.ErrorType

class ErrorResponseException(
        val errorType: ErrorType,
        val errorDetail: String? = null,
        override val cause: Throwable? = null
): Exception(if (errorDetail == null) errorType.toString() else "$errorType: $errorDetail", cause)
