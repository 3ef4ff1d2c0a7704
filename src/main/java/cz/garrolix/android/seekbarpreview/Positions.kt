package cz.garrolix.android.seekbarpreview

/**
 * A seek-bar position and the bar's maximum, both in milliseconds.
 */
data class Positions(val currentPositions: Long, val max: Long)
