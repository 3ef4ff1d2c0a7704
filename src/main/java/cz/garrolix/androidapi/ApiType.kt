/*
 * Selects which base URL path ApiRequestBuilderFactory puts before requests.
 */
package cz.garrolix.androidapi

enum class ApiType {
    RAW,
    API,
    VOD_API
}
