/*
 * Three cache states for a thumbnail, used as values in PreviewCacher's map.
 */
package cz.garrolix.android.seekbarpreview

enum class CacheStatus {
    NOT_CACHED,
    CACHED,
    CACHING
}
