/*
 * Builds OkHttp GET requests from a base URL, an optional request path and a query string. Callers
 * chain request and the param methods, which all return this builder, then call build. A parameter
 * added without a value takes its value from defaultParamValues, or is dropped if there is no
 * default.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.util.MiscUtils
import okhttp3.Request

class ApiRequestBuilder(private val baseRequestUrl: String) {

    private var request: String? = null

    // Values used for parameters that are added without an explicit value
    private val defaultParamValues = mapOf(
        "lang" to MiscUtils.getSystemLanguageISO639()
    )

    /**
     * The map keeps insertion order, so the query lists names in the order they were first added.
     * A repeated name replaces its value but keeps its original place.
     */
    private val params = mutableMapOf<String, String>()

    fun request(request: String): ApiRequestBuilder {
        this.request = request
        return this
    }

    @JvmOverloads
    fun param(name: String, value: Any? = null): ApiRequestBuilder {
        // For example, param("lang") adds the system language, while param("x") with no value adds
        // nothing.
        if (value == null) {
            defaultParamValues[name]?.let { params[name] = it }
        } else {
            params[name] = value.toString()
        }
        return this
    }

    @JvmOverloads
    fun paramIf(condition: Boolean, name: String, value: Any? = null): ApiRequestBuilder = if (condition) {
        param(name, value)
    } else {
        this
    }

    fun params(pairs: Map<String, Any?>): ApiRequestBuilder {
        pairs.forEach { (name, value) ->
            param(name, value)
        }
        return this
    }

    fun paramsIf(condition: Boolean, pairs: Map<String, Any?>): ApiRequestBuilder = if (condition) {
        pairs.forEach { (name, value) ->
            param(name, value)
        }
        this
    } else {
        this
    }

    fun build(): Request {
        val url = StringBuilder(baseRequestUrl)
        request?.let { url.append(it) }
        if (params.isNotEmpty()) {
            url.append("?")
            // Only the values are URL-encoded; the names go into the query as given.
            url.append(params.map { "${it.key}=${MiscUtils.urlEncode(it.value)}" }.joinToString("&"))
        }
        return Request.Builder()
                .url(url.toString())
                .build()
    }

}
