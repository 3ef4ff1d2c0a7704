@file:JvmName("TimeUtilTestKt")

package cz.garrolix.android.core.util

import org.joda.time.DateTime

/**
 * This is evaluated once, on first use, and lies 15 seconds before the start of today.
 */
private val JUST_BEFORE_LAST_MIDNIGHT: DateTime = DateTime.now().minusDays(1).withTime(23, 59, 45, 0)

/**
 * This is the reference time that real-world-time references during tests are compared against
 */
internal val START_TIME = JUST_BEFORE_LAST_MIDNIGHT
