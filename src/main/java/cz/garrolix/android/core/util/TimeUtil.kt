package cz.garrolix.android.core.util

import org.joda.time.DateTime

/**
 * A util class that shifts the device time by the difference to the server clock.
 */
object TimeUtil {

    private var isTimeDiffSet: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Milliseconds added to the device time. For example, a device at 12:00:00 and a server at
     * 12:00:05 give 5000.
     */
    private var timeDiff: Long = 0

    /**
     * Get the difference between the device's clock and the server
     */
    fun getTimeDiff() = timeDiff

    /**
     * Set the difference between the device's clock and the server
     */
    fun setTimeDiff(value: Long) {
        timeDiff = value
        isTimeDiffSet = true
    }

    /**
     * Is the time diff set?
     */
    fun isTimeDiffSet() = isTimeDiffSet

    /**
     * Get the current time shifted by the timeDiff
     */
    fun getNow(): DateTime = DateTime.now().plus(timeDiff)

    /**
     * Get the start of the next day shifted by the timeDiff
     */
    fun getSystemMidnight(): DateTime = DateTime.now().plusDays(1).withTimeAtStartOfDay().plus(timeDiff)
}
