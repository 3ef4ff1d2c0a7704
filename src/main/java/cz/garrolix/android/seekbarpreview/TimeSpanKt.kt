/*
 * The default length added to a TimeSpan start when no end is given.
 */
@file:JvmName("TimeSpanKt")

package cz.garrolix.android.seekbarpreview

internal const val DEFAULT_TIMESPAN_LENGTH = 10L
