/*
 * Count of days, months or years parsed from a subscription string.
 */
package cz.garrolix.android.vod.util

data class SubscriptionDuration(
        val howMany: Int,
        val period: Period
) {

    enum class Period {
        DAY,
        MONTH,
        YEAR
    }
}
