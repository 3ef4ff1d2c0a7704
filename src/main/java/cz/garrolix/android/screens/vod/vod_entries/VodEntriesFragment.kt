/*
 * Shows a list of VOD entries for a query that the fragment's arguments set. onCreate injects
 * dependencies, gets a view model scoped to this fragment and copies the type, category id, search
 * string and shopping package id into it. onViewCreated binds the views and subscribes them to the
 * view model's LiveData for progress, content, empty state, header and entries. It then sends
 * entry clicks back to the view model and calls loadEntries. The bus is registered only between
 * onResume and onPause, so loading failures are forwarded as message events only while the
 * fragment is resumed.
 */
package cz.garrolix.android.screens.vod.vod_entries

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.otto.Subscribe
import cz.garrolix.android.R
import cz.garrolix.android.core.event.ShowMessageEvent
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.vod.event.LoadingFailedEvent
import cz.garrolix.android.vod.screens.OnEntryClickListener
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel
import javax.inject.Inject

class VodEntriesFragment : android.support.v4.app.Fragment() {

    @Inject lateinit var bus: MainThreadBus
    @Inject lateinit var adapter: VodEntriesAdapter

    @BindView(R.id.progress_bar) lateinit var progressBar: ProgressBar
    @BindView(R.id.vod_category_entries_list) lateinit var content: RecyclerView
    @BindView(R.id.vod_category_entries_no_items) lateinit var emptyContent: View

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VodEntriesViewModel

    companion object {
        const val TYPE_KEY = "TYPE_KEY"
        const val CATEGORY_ID_KEY = "CATEGORY_ID_KEY"
        const val SEARCH_STRING_KEY = "SEARCH_STRING_KEY"
        const val SHOPPING_PACKAGE_KEY = "SHOPPING_PACKAGE_KEY"

        @JvmStatic
        fun newInstance(bundle: Bundle): VodEntriesFragment {
            val fragment = VodEntriesFragment()
            fragment.arguments = bundle
            return fragment
        }


        @JvmStatic
        var TAG = VodEntriesFragment::class.simpleName!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelFactory is set before the view model is requested
        // below.
        ComponentUtil.getActivitySubcomponent(this).inject(this)

        super.onCreate(savedInstanceState)

        // The view model is scoped to the fragment, not its view, so it outlives view recreation;
        // the arguments are still copied into it on every onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VodEntriesViewModel::class.java)

        arguments?.let {
            viewModel.type = it.getSerializable(TYPE_KEY) as VodEntriesViewModel.Type
            // A missing category or shopping package id is stored as -1, and a missing search
            // string is stored as null.
            viewModel.categoryId = it.getLong(CATEGORY_ID_KEY, -1)
            viewModel.searchString = it.getString(SEARCH_STRING_KEY, null)
            viewModel.shoppingPackageId = it.getLong(SHOPPING_PACKAGE_KEY, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_vod_entries, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButterKnife.bind(this, view)
        observeData()

        content.adapter = adapter
        adapter.setOnEntryClickListener(object : OnEntryClickListener { override fun onClick(entryId: Long) { viewModel.onEntryClick(entryId) } })

        if (viewModel.type == VodEntriesViewModel.Type.SHOPPING_PACKAGE) {
            content.setClipToPadding(false)
            val scale = resources.displayMetrics.density
            // Converts 60dp to pixels: at density 2.0 this is 60*2+0.5=120.5, truncated to 120, so
            // the added 0.5 rounds to the nearest pixel; turning clip-to-padding off lets rows
            // scroll through that bottom gap.
            val paddingBottom = (60 * scale + 0.5f).toInt()
            content.setPadding(0, 0, 0, paddingBottom)
        }
        viewModel.loadEntries()
    }

    private fun observeData() {
        // Old observers are removed first because onViewCreated can run again for a new view while
        // the fragment, the lifecycle owner, stays the same; without this, observers would pile
        // up.
        viewModel.isProgressBarDisplayed.removeObservers(this)
        viewModel.isProgressBarDisplayed.observe(this, Observer { isDisplayed ->
            if (isDisplayed!!) progressBar.visibility = View.VISIBLE
            else progressBar.visibility = View.GONE
        })

        viewModel.isContentDisplayed.removeObservers(this)
        viewModel.isContentDisplayed.observe(this, Observer { isDisplayed ->
            if (isDisplayed!!) content.visibility = View.VISIBLE
            else content.visibility = View.GONE
        })

        viewModel.isEmptyContentDisplayed.removeObservers(this)
        viewModel.isEmptyContentDisplayed.observe(this, Observer { isDisplayed ->
            if (isDisplayed!!) emptyContent.visibility = View.VISIBLE
            else emptyContent.visibility = View.GONE
        })

        viewModel.header.removeObservers(this)
        viewModel.header.observe(this, Observer {
            // The header value itself is not sent; the event only signals that the title changed.
            bus.post(ToolbarTitleChangedEvent())
        })

        viewModel.vodEntries.removeObservers(this)
        viewModel.vodEntries.observe(this, Observer { entries ->
            entries?.let {
                adapter.setEntries(it)
            }
        })
    }

    override fun onPause() {
        // Unregistering before super.onPause mirrors registering after super.onResume, so
        // onLoadingFailed receives events only while the fragment is resumed.
        bus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    @Subscribe
    fun onLoadingFailed(event: LoadingFailedEvent) {
        // Wraps the failure's throwable in a ShowMessageEvent for whichever bus subscriber
        // displays messages.
        bus.post(ShowMessageEvent(event.throwable))
    }
}
