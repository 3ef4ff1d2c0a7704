/*
 * Builds display strings for a VodShoppingItem from Android string and plural resources: a
 * subscription price label and a summary of how many movies and channels the item contains. It
 * keeps no state besides the injected Resources, so the two methods can be called in any order and
 * independently. The price label relies on PriceUtil to convert the subscription duration and to
 * map the currency code to a symbol.
 */
package cz.garrolix.android.util

import android.content.res.Resources
import cz.garrolix.android.R
import cz.garrolix.android.vod.screens.shopping.VodShoppingItem
import cz.garrolix.android.vod.util.PriceUtil
import cz.garrolix.android.vod.util.SubscriptionDuration
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.shopping.ShoppingItemChannelPackage
import cz.garrolix.androidapi.model.shopping.ShoppingItemSVOD
import cz.garrolix.androidapi.model.vod.VodPrice
import timber.log.Timber
import java.text.DecimalFormat
import javax.inject.Inject

class VodStringUtil @Inject constructor(
        private val resources: Resources
) {

    /**
     * Returns price, non-breaking space, currency symbol, " / ", an optional count and the plural
     * period word; returns "" when duration is null or any step throws, for example a null price.
     */
    fun createSubscriptionPriceString(item: VodShoppingItem): String {

        val priceElement: VodPrice? = item.vodOrder.subscription.price
        val stringBuilder = StringBuilder()

        try {
            if (item.vodOrder.subscription.duration != null) {
                val duration = item.vodOrder.subscription.duration!!
                val periodicity = PriceUtil.convertSubscriptionDuration(duration)
                // "#.##" keeps at most two decimals and drops trailing zeros, so a price of 4.5
                // prints as "4.5" and 3.0 as "3".
                val df = DecimalFormat("#.##")
                stringBuilder.append(df.format(priceElement!!.price.toDouble()))
                stringBuilder.append("\u00A0") // non-breaking space
                stringBuilder.append(PriceUtil.currencyCodeToSymbol(priceElement.currency))
                stringBuilder.append(" / ")
                // A count of 1 is left out to give "/ month"; 3 gives "/ 3 " followed by the
                // plural form chosen for 3.
                if (periodicity.howMany > 1) {
                    stringBuilder.append(periodicity.howMany)
                    stringBuilder.append(" ")
                }
                val period = when (periodicity.period) {
                    SubscriptionDuration.Period.DAY -> R.plurals.day
                    SubscriptionDuration.Period.MONTH -> R.plurals.month
                    SubscriptionDuration.Period.YEAR -> R.plurals.year
                }
                stringBuilder.append(resources.getQuantityString(period, periodicity.howMany))
                return stringBuilder.toString()
            }
        } catch (ex: Exception) {
            Timber.e("Unknown subscription data")
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Starts with the "contains" text, adds the movie count and then the channel count, joined by
     * the "and" text only when both are present; with neither present only "contains" and a space
     * remain.
     */
    fun createShoppingItemContentString(item: VodShoppingItem): String {

        val stringBuilder = StringBuilder()
        stringBuilder.append(resources.getString(R.string.contains))
        stringBuilder.append(" ")
        val content: ShoppingItem.ShoppingItemData.ShoppingItemDataContent = item.shoppingItem.data.content
        val svod: ShoppingItemSVOD? = content.svod
        val channelPackage: ShoppingItemChannelPackage? = content.channelPackage
        svod?.let {
            val entryCount = it.entryCount.toInt()
            stringBuilder.append(entryCount)
            stringBuilder.append(" ")
            stringBuilder.append(resources.getQuantityString(R.plurals.movie, entryCount))
            if (channelPackage != null) {
                stringBuilder.append(" ")
                stringBuilder.append(resources.getString(R.string.and))
                stringBuilder.append(" ")
            }
        }
        channelPackage?.let {
            // The channel count is the size of the package's channel list, so an empty list prints
            // 0 with its plural form.
            val channelsCount = it.channels.size
            stringBuilder.append(channelsCount)
            stringBuilder.append(" ")
            stringBuilder.append(resources.getQuantityString(R.plurals.channel, channelsCount))
        }
        return stringBuilder.toString()
    }
}
