/*
 * Outcome of an OAuth sign-in as a status plus optional credentials, which default to null.
 */
package cz.garrolix.android.auth

data class OAuthAuthenticationResponse @JvmOverloads constructor(val status: Status, val credentials: OAuthCredentials? = null) {
    enum class Status {
        SUCCESS,
        CANCELLED,
        AUTHENTICATION_ERROR,
        PERMISSIONS_ERROR
    }
}
