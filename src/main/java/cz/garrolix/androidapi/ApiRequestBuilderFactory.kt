/*
 * Maps an ApiType to the base URL for a new builder. RAW uses an empty base, so its request string
 * must carry the full URL.
 */
package cz.garrolix.androidapi

class ApiRequestBuilderFactory(private val api: ApiNew) {

    fun on(apiType: ApiType): ApiRequestBuilder {
        val baseUrl = when (apiType) {
            ApiType.API -> api.baseUrl + "api/"
            ApiType.VOD_API -> api.baseUrl + "vod_api/"
            ApiType.RAW -> ""
        }
        return ApiRequestBuilder(baseUrl)
    }

}
