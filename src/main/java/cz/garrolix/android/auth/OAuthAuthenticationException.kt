/*
 * Checked exception for OAuth sign-in failures, offering the four usual Exception constructor
 * forms.
 */
package cz.garrolix.android.auth

class OAuthAuthenticationException : Exception {
    constructor() : super()
    constructor(message: String): super(message)
    constructor(message: String, cause: Throwable): super(message, cause)
    constructor(cause: Throwable): super(cause)
}
