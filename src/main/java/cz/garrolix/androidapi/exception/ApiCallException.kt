/*
 * Defines the exception thrown when an API call fails, using its Type's name as the message, with
 * optional detail text and cause.
 */
package cz.garrolix.androidapi.exception

import com.squareup.moshi.Json

class ApiCallException @JvmOverloads constructor(val type: Type, val detail: String? = null, override val cause: Throwable? = null) : Exception(type.toString(), cause) {

    /**
     * Lets callers give a cause without a detail; detail stays null.
     */
    constructor(type: Type, cause: Throwable) : this(type, null, cause)

    enum class Type {
        // The first two constants have no Json name, so Moshi matches them by constant name; the
        // others match spaced lowercase strings.
        CONNECTION_FAILED,
        API_NOT_CONSISTENT,
        @Json(name = "unknown") UNKNOWN,
        @Json(name = "bad type") BAD_TYPE,
        @Json(name = "not logged") NOT_LOGGED,
        @Json(name = "bad login") BAD_LOGIN,
        @Json(name = "inactive") INACTIVE,
        @Json(name = "device limit reached") DEVICE_LIMIT_REACHED,
        @Json(name = "pairing limit reached") PAIRING_LIMIT_REACHED,
        @Json(name = "invalid token") INVALID_TOKEN,
        @Json(name = "not linked") NOT_LINKED,
        @Json(name = "over limit") OVER_LIMIT,
        @Json(name = "deprecated") DEPRECATED,
        @Json(name = "invalid item") INVALID_ITEM,
        @Json(name = "not allowed") NOT_ALLOWED
    }
}
