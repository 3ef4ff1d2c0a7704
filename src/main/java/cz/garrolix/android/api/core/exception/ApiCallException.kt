/*
 * Exception that carries a Type category, an optional detail and a cause, and uses the type name
 * as its message.
 */
package cz.garrolix.android.api.core.exception

import com.squareup.moshi.Json

class ApiCallException @JvmOverloads constructor(
        val type: Type,
        val detail: String? = null,
        override val cause: Throwable? = null
): Exception(type.toString(), cause) {

    /**
     * Lets callers pass a cause without naming the detail.
     */
    constructor(type: Type, cause: Throwable): this(type, null, cause)

    enum class Type {
        // The first three constants have no @Json name, so Moshi uses the constant name for them,
        // while every later one maps from the lowercase text in its annotation.
        CONNECTION_FAILED,
        API_NOT_CONSISTENT,
        TIMEOUT,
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
        @Json(name = "not allowed") NOT_ALLOWED,
        @Json(name = "failed") FAILED
    }

}
