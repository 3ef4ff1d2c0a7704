/*
 * A range from start to end, where an omitted end is start plus DEFAULT_TIMESPAN_LENGTH.
 */
package cz.garrolix.android.seekbarpreview

data class TimeSpan @JvmOverloads constructor(
        val start: Long,
        val end: Long = start + DEFAULT_TIMESPAN_LENGTH)
