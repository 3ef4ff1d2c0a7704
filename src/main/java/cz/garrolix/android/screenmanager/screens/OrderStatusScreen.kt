/*
 * Describes a dialog screen that reports an order's outcome. The generated factory supplies
 * Resources and takes the origin screen and status string from the caller. arguments packs these
 * two values into a Bundle, which is handed to OrderStatusFragment.newInstance.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.R
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
@MyActivityScope
class OrderStatusScreen(
    @Provided private val resources: Resources,
    private val originScreen: ScreenType,
    private val orderStatus: String

): DialogScreen<OrderStatusFragment>() {

    override fun newFragmentInstance(): OrderStatusFragment = OrderStatusFragment.newInstance(arguments)

    override fun getTag() = ScreenType.ORDER_COMPLETE

    override fun getToolbarTitle(): ToolbarTitle = ToolbarTitle(resources.getString(R.string.order_status))

    /**
     * A getter, so every read builds a new Bundle, and ScreenType has to be Serializable for
     * putSerializable to accept it.
     */
    override val arguments get() = Bundle().apply {
        putSerializable("ORIGIN_SCREEN", originScreen)
        putString("ORDER_STATUS", orderStatus)
    }

}
