/*
 * Shows the result of an order from an arguments bundle that carries an origin screen and a status
 * string, which onCreate posts into an OrderCompleteViewModel scoped to this fragment. Once the
 * view is inflated and bound, an observer maps the status onto the icon and texts. The continue
 * button posts an event carrying the origin screen on the bus. Injection has to come before the
 * view model lookup, because the factory is an injected field.
 */
package cz.garrolix.android.screens.vod.shopping

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import cz.garrolix.android.R
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ContinueFromCompletedOrderEvent
import cz.garrolix.android.screenmanager.ScreenType

import javax.inject.Inject

class OrderStatusFragment : Fragment() {

    companion object {
        @JvmStatic
        var TAG: String = OrderStatusFragment::class.simpleName!!

        /**
         * Bundle keys read in onCreate: callers building the bundle for newInstance put a
         * serializable ScreenType under the first key and a String under the second.
         */
        const val ORIGIN_SCREEN_KEY = "ORIGIN_SCREEN"

        const val ORDER_STATUS_KEY = "ORDER_STATUS"

        @JvmStatic
        fun newInstance(bundle: Bundle) =
            OrderStatusFragment().apply {
                arguments = bundle
            }
    }

    @BindView(R.id.description)
    lateinit var description: TextView

    @BindView(R.id.status_text)
    lateinit var statusText: TextView

    @BindView(R.id.status_icon)
    lateinit var statusIcon: ImageView

    @BindView(R.id.continue_button)
    lateinit var continueButton: Button;

    lateinit var viewModel: OrderCompleteViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var bus: MainThreadBus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills viewModelFactory and bus, which the view model lookup below and the click handler
        // depend on.
        ComponentUtil.getActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same instance and its values survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderCompleteViewModel::class.java)

        val extra = arguments;
        if (extra != null) {
            // postValue applies the values later on the main thread, where the observer registered
            // in onViewCreated receives them; a missing status key gives a null status, which the
            // observer ignores.
            viewModel.originScreen.postValue(extra.getSerializable(ORIGIN_SCREEN_KEY) as ScreenType);
            viewModel.orderStatus.postValue(extra.getString(ORDER_STATUS_KEY));
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding must precede observeData and the click listener, since both touch the bound
        // views.
        ButterKnife.bind(this, view)

        observeData();

        continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Sends the origin screen taken from the arguments along with the event on the
                // main-thread bus.
                bus.post(ContinueFromCompletedOrderEvent(viewModel.originScreen.value!!))
            }

        })


    }

    private fun observeData() {
        // onViewCreated can run again when the view is recreated while the fragment lives on, so
        // earlier observers owned by this fragment are dropped to avoid duplicate callbacks
        // writing to stale views.
        viewModel.orderStatus.removeObservers(this)
        viewModel.orderStatus.observe(this, object : Observer<String> {
            override fun onChanged(status: String?) {
                // The view model starts with null, so an emission before the arguments are posted
                // leaves the layout as inflated.
                if (status == null) {
                    return;
                }

                // Any status other than these three strings matches no branch and leaves the views
                // unchanged; "cancelled", for example, sets the cancelled icon and title and
                // clears the description.
                when (status) {
                    "cancelled" -> {
                        statusIcon.setImageResource(R.drawable.ic_order_cancelled_grey)
                        statusText.text = getString(R.string.order_cancelled)
                        description.text = ""
                    }
                    "paid" -> {
                        statusIcon.setImageResource(R.drawable.ic_order_success_grey)
                        statusText.text = getString(R.string.order_success)
                        description.text = getString(R.string.order_description_success)
                    }
                    "pending" -> {
                        statusIcon.setImageResource(R.drawable.ic_order_pending_grey)
                        statusText.text = getString(R.string.order_pending)
                        description.text = getString(R.string.order_description_pending)
                    }
                }

            }

        })
    };

}
