/*
 * Exception for a user account error, whose message is its ErrorType.
 */
package cz.garrolix.android.api.core.exception

import cz.garrolix.android.api.core.model.ErrorType

class UserAccountException(
        val errorType: ErrorType,
        override val cause: Throwable? = null
): Exception(errorType.toString(), cause)
