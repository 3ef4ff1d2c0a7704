/*
 * Calls onComplete once, when the count first drops to zero or below; reset() rearms it.
 * currentCount starts at 0, so without reset() the first countDown completes immediately.
 */
package cz.garrolix.android.core.util

data class CountDown(
        private var initialCount: Int,
        private val onComplete: () -> Unit
) {

    private var currentCount = 0
    private var hasCompleted = false

    fun reset() {
        currentCount = initialCount
        hasCompleted = false
    }

    @JvmOverloads
    fun countDown(by: Int = 1) {
        currentCount -= by
        check()
    }

    val count: Int
        get() = currentCount

    fun hasCompleted() = hasCompleted

    private fun check() {
        if (!hasCompleted() && currentCount <= 0) {
            hasCompleted = true
            onComplete()
        }
    }
}
