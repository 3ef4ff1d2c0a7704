package cz.garrolix.android.core.util

import org.joda.time.DateTime

/**
 * A utility that shifts the current time so that it starts at START_TIME, for use in tests.
 */
object TimeUtilTest {

    private var timeDiff: Long = 0

    /**
     * Always 0, because setTimeDiff does not store its argument.
     */
    fun getTimeDiff() = timeDiff

    /**
     * The millisecond difference between START_TIME and the first time getNow() is called
     */
    var testTimeDiff: Long = 0

    /**
     * Track whether the time-diff is set
     */
    private var isTimeDiffSet: Boolean = false
        set(value) {
            field = value
        }

    /**
     * Marks the time diff as set; the value itself is ignored
     */
    fun setTimeDiff(value: Long) {
        isTimeDiffSet = true
    }

    /**
     * Get if the time diff for testing is being set
     */
    fun isTimeDiffSet() = isTimeDiffSet

    private var nowCalled = false

    /**
     * On the first call, records the difference between the current time and START_TIME.
     * Every call returns the current time shifted back by that difference, so the
     * returned time starts at START_TIME and then advances with the system clock.
     */
    fun getNow(): DateTime {
        if (!nowCalled) {
            nowCalled = true
            // This is computed only on the first call; later calls reuse it.
            testTimeDiff = DateTime.now().millis - START_TIME.millis
        }
        // With START_TIME at 23:59:45 and a first call at 10:00:00, the diff is 10:00:15. A call
        // 30 seconds later returns 00:00:15 of the next day.
        return DateTime(DateTime.now().minus(testTimeDiff))
    }
}
