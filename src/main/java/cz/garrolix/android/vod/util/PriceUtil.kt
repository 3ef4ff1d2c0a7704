/*
 * Static helpers, callable from Java through @JvmStatic, that turn currency codes into display
 * symbols and subscription strings into SubscriptionDuration values.
 */
package cz.garrolix.android.vod.util

class PriceUtil {

    companion object {

        /**
         * Matching ignores case, so "CZK" and "czk" both give Kč; unknown codes come back
         * unchanged.
         */
        @JvmStatic
        fun currencyCodeToSymbol(code: String): String =
            when (code.toLowerCase()) {
                "czk" -> "Kč"
                "eur" -> "€"
                "pln" -> "zł"
                else -> code
            }

        @JvmStatic
        fun convertSubscriptionDuration(subscription: String): SubscriptionDuration {
            // find is unanchored, so "12m" gives 12 and MONTH; the text after the digits must be
            // exactly d, m or y, else IllegalArgumentException.
            val matchResult = Regex("(\\d+)(.+)").find(subscription)
            if (matchResult == null || matchResult.groupValues.size != 3) {
                throw IllegalArgumentException("Invalid subscription string $subscription")
            }
            return SubscriptionDuration(
                    matchResult.groupValues[1].toInt(),
                    when (matchResult.groupValues[2]) {
                        "d" -> SubscriptionDuration.Period.DAY
                        "m" -> SubscriptionDuration.Period.MONTH
                        "y" -> SubscriptionDuration.Period.YEAR
                        else -> throw IllegalArgumentException("Invalid subscription string $subscription")
                    }
            )
        }

    }
}
