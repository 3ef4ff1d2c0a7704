/*
 * Holds pairing credentials; JvmOverloads lets Java callers omit the email.
 */
package cz.garrolix.androidapi.model.response

data class CreatePairingResponse @JvmOverloads constructor(

        val deviceId: String,

        val password: String,

        val email: String? = null

)
