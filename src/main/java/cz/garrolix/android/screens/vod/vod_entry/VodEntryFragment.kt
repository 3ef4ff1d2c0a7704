/*
 * Shows the detail of one VOD entry and turns taps into calls on a VodEntryViewModel. onCreate
 * injects dependencies, gets the view model and copies the entry id and shopping flag from the
 * arguments into it. onViewCreated binds the views, attaches the two horizontal adapters, starts
 * observing the view model's LiveData and then asks it to load the entry. The detail observer
 * fills every field and rebuilds the action buttons, and the favorite observer then restyles the
 * favorites button. The event bus is registered only between onResume and onPause, and its
 * handlers turn favorite and loading results into toolbar, favorites and message events.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

import cz.garrolix.android.R
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.core.event.FavoritesChangedEvent
import cz.garrolix.android.core.event.ShowMessageEvent
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.core.util.WebServiceUrlUtil
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter
import cz.garrolix.android.vod.event.AddedToFavoritesEvent
import cz.garrolix.android.vod.event.FavoriteActionFailedEvent
import cz.garrolix.android.vod.event.LoadingFailedEvent
import cz.garrolix.android.vod.event.RemovedFromFavoritesEvent
import cz.garrolix.android.vod.screens.OnEntryClickListener
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel

import javax.inject.Inject

@MyActivityScope
class VodEntryFragment : Fragment() {

    lateinit var viewModel: VodEntryViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @BindView(R.id.scrollView)
    lateinit var content: ScrollView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.entry_poster)
    lateinit var poster: ImageView

    @BindView(R.id.buttons)
    lateinit var buttonsContainer: RecyclerView

    @BindView(R.id.entry_title)
    lateinit var title: TextView

    @BindView(R.id.entry_year)
    lateinit var year: TextView

    @BindView(R.id.entry_poster_catalog)
    lateinit var catalogName: TextView

    @BindView(R.id.entry_item_more_info_link)
    lateinit var moreInfoButton: Button

    @BindView(R.id.stream_duration)
    lateinit var duration: TextView

    @BindView(R.id.stream_duration_layout)
    lateinit var durationContainer: View

    @BindView(R.id.entry_genres)
    lateinit var genres: TextView

    @BindView(R.id.entry_genres_layout)
    lateinit var genresContainer: View

    @BindView(R.id.entry_score)
    lateinit var score: RatingBar

    @BindView(R.id.entry_score_layout)
    lateinit var scoreContainer: View

    @BindView(R.id.entry_parental_rating)
    lateinit var parentalRating: TextView

    @BindView(R.id.entry_backdrop)
    lateinit var backdrop: ImageView

    @BindView(R.id.entry_backdrop_space)
    lateinit var backdropSpace: View

    @BindView(R.id.entry_description)
    lateinit var description: TextView

    @BindView(R.id.entry_director)
    lateinit var director: TextView

    @BindView(R.id.entry_director_container)
    lateinit var directorContainer: View

    @BindView(R.id.entry_actors)
    lateinit var actors: TextView

    @BindView(R.id.entry_actors_container)
    lateinit var actorsContainer: View

    @BindView(R.id.entry_music)
    lateinit var music: TextView

    @BindView(R.id.entry_music_container)
    lateinit var musicContainer: View

    @BindView(R.id.related_entries)
    lateinit var relatedEntries: RecyclerView

    @BindView(R.id.related_entries_container)
    lateinit var relatedEntriesContainer: View

    @Inject
    lateinit var relatedEntriesAdapter: VodEntriesAdapter

    @Inject
    lateinit var buttonsAdapter: VodEntryFABAdapter

    @Inject
    lateinit var bus: MainThreadBus

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var webServiceUrlUtil: WebServiceUrlUtil

    /**
     * Injection runs before anything else so that viewModelFactory is set when the view model is
     * requested below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentUtil.getActivitySubcomponent(this)
                .inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VodEntryViewModel::class.java)
        // A missing id falls back to -1 and a missing flag to false. With null arguments, both
        // view model fields keep whatever values they already had.
        arguments?.let {
            viewModel.entryId = it.getLong(ENTRY_ID_KEY, -1)
            viewModel.isShoppingDetail = it.getBoolean(IS_SHOPPING_DETAIL_KEY, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vod_entry, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before the setup below, because every @BindView field is lateinit and
        // reading one unbound throws.
        ButterKnife.bind(this, view)

        buttonsContainer.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        buttonsContainer.adapter = buttonsAdapter

        relatedEntries.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        relatedEntries.adapter = relatedEntriesAdapter
        relatedEntriesAdapter.setOnEntryClickListener(object : OnEntryClickListener {
            override fun onClick(entryId: Long) {
                viewModel.onRelatedEntryClicked(entryId)
            }
        })

        moreInfoButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.onWebDetailButtonClicked()
            }
        })

        // This runs on every onViewCreated, so recreating the view also reloads the entry.
        observeData()

        viewModel.loadVodEntry()
    }

    /**
     * The fragment itself is the lifecycle owner, and it outlives its view. Without removing the
     * old observers first, each view recreation would stack one more observer on each LiveData.
     */
    private fun observeData() {
        viewModel.isProgressBarDisplayed.removeObservers(this)
        viewModel.isContentDisplayed.removeObservers(this)
        viewModel.vodEntryDetail.removeObservers(this)
        viewModel.isFavorite.removeObservers(this)
        // The !! throws if a null Boolean is ever posted. The same applies to isContentDisplayed
        // and isFavorite.
        viewModel.isProgressBarDisplayed.observe(this, Observer { isDisplayed ->
            if(isDisplayed!!) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }
        })

        viewModel.isContentDisplayed.observe(this, Observer { isDisplayed ->
            if(isDisplayed!!) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }
        })

        // A null detail is ignored and leaves the current views unchanged.
        viewModel.vodEntryDetail.observe(this, Observer { detail ->
            if(detail == null) return@Observer

            bus.post(ToolbarTitleChangedEvent())

            title.text = detail.vodEntry.name

            // With a null year, the TextView keeps its previous text.
            detail.vodEntry.year?.let {
                year.text = it.toString()
            }

            picasso.load(detail.vodEntry.poster)
                    .placeholder(R.drawable.entry_poster_placeholder)
                    .error(R.drawable.entry_poster_placeholder)
                    .into(poster)

            // Only the first order's catalog name is shown. No orders hides the label.
            if(detail.vodEntry.orders.isEmpty()) {
                catalogName.visibility = View.GONE
            } else {
                catalogName.visibility = View.VISIBLE
                catalogName.text = detail.vodEntry.orders.first().catalogName
            }

            moreInfoButton.text = webServiceUrlUtil.getBaseUrlForDisplay()

            // A backdrop URL shows the image and hides the spacer. Without one, the spacer takes
            // its place.
            detail.vodEntry.backdrop?.let {
                backdrop.visibility = View.VISIBLE
                backdropSpace.visibility = View.GONE

                picasso.load(detail.vodEntry.backdrop)
                        .error(R.drawable.backdrop_error)
                        .into(backdrop)
            } ?: run {
                backdropSpace.visibility = View.VISIBLE
                backdrop.visibility = View.GONE
            }

            detail.vodEntry.genresStr?.let {
                genresContainer.visibility = View.VISIBLE
                genres.text = it
            } ?: run {
                genresContainer.visibility = View.GONE
            }

            // Only the first event's duration is used. It is divided by 60 before the min suffix,
            // so 5400 is shown as 90 min.
            detail.events.first().duration?.let {
                durationContainer.visibility = View.VISIBLE
                duration.text = "${(it / 60)} min"
            } ?: run {
                durationContainer.visibility = View.GONE
            }

            detail.vodEntry.score?.let {
                scoreContainer.visibility = View.VISIBLE
                // The score goes to the RatingBar as a Float.
                score.rating = it.toFloat()
            } ?: run {
                scoreContainer.visibility = View.GONE
            }

            detail.vodEntry.parentalRating?.let {
                // A rating of 15 is shown as "15+".
                parentalRating.text = "$it+"
                parentalRating.visibility = View.VISIBLE
            } ?: run {
                parentalRating.visibility = View.GONE
            }

            detail.vodEntry.description?.let {
                description.visibility = View.VISIBLE
                description.text = it
            } ?: run {
                description.visibility = View.GONE
            }

            // A null or empty list hides the container. Otherwise the names are joined with ", ",
            // so two directors A and B read "A, B". Actors and music follow the same rule.
            if(detail.vodEntry.creators.director != null && detail.vodEntry.creators.director.isNotEmpty()) {
                directorContainer.visibility = View.VISIBLE
                director.text = detail.vodEntry.creators.director.joinToString(", ") { it.name }
            } else {
                directorContainer.visibility = View.GONE
            }

            if(detail.vodEntry.creators.actor != null && detail.vodEntry.creators.actor.isNotEmpty()) {
                actorsContainer.visibility = View.VISIBLE
                actors.text = detail.vodEntry.creators.actor.joinToString(", ") { it.name }
            } else {
                actorsContainer.visibility = View.GONE
            }

            if(detail.vodEntry.creators.music != null && detail.vodEntry.creators.music.isNotEmpty()) {
                musicContainer.visibility = View.VISIBLE
                music.text = detail.vodEntry.creators.music.joinToString(", ") { it.name }
            } else {
                musicContainer.visibility = View.GONE
            }

            // The buttons come out in this order: favorites, trailer, then play or buy. A shopping
            // detail gets only the trailer button, while a normal accessible entry gets favorites,
            // trailer and play.
            val buttons = mutableListOf<VodEntryFABItem>()

            // postValue delivers the value later on the main thread, after this observer has
            // returned and setData has run. That lets the isFavorite observer find the newly
            // created FAVORITES item.
            viewModel.isFavorite.postValue(detail.vodEntry.isFavorite)

            // Shopping detail shows neither the favorites button nor play/buy
            if(!viewModel.isShoppingDetail) {
                val favItem = VodEntryFABItem(VodEntryFABItem.Type.FAVORITES)
                        .apply { onClickListener = View.OnClickListener { viewModel.onFavoriteButtonClicked() } }
                buttons.add(favItem)
            }

            val trailerItem = VodEntryFABItem(VodEntryFABItem.Type.TRAILER)
                    .apply { onClickListener = View.OnClickListener { viewModel.onTrailerButtonClicked() } }
                    .apply { enabled = detail.vodEntry.trailerEvent != null }
            buttons.add(trailerItem)

            if(!viewModel.isShoppingDetail) {
                // An accessible entry offers play, and any other entry offers buy instead.
                if(detail.vodEntry.accessible) {
                    val playButton = VodEntryFABItem(VodEntryFABItem.Type.PLAY)
                            .apply { onClickListener = View.OnClickListener { viewModel.onPlayButtonClicked() } }
                    buttons.add(playButton)
                } else {
                    val buyButton = VodEntryFABItem(VodEntryFABItem.Type.BUY)
                            .apply { onClickListener = View.OnClickListener { viewModel.onBuyButtonClicked() } }
                    buttons.add(buyButton)
                }
            }

            // The full button list is handed to the adapter on every detail update.
            buttonsAdapter.setData(buttons)

            // An empty list only hides the section. The adapter keeps any entries it was given
            // earlier.
            if(detail.relatedEntries.isEmpty()) {
                relatedEntriesContainer.visibility = View.GONE
            } else {
                relatedEntriesContainer.visibility = View.VISIBLE

                relatedEntriesAdapter.setEntries(detail.relatedEntries)
            }
        })

        // A favorite gets the filled star and a non-favorite the outlined one. The ?.let skips the
        // update when the adapter returns no FAVORITES item, as in a shopping detail. Otherwise
        // that item's drawable is changed in place, and only its position is redrawn.
        viewModel.isFavorite.observe(this, Observer {
            val favoriteDrawableId = if(it!!) {
                R.drawable.ic_star_white_24dp
            } else {
                R.drawable.ic_star_border_white_24dp
            }

            val buttonsFavoriteItem = buttonsAdapter.getItem(VodEntryFABItem.Type.FAVORITES)
            buttonsFavoriteItem?.let { item ->
                item.drawableId = favoriteDrawableId
                buttonsAdapter.notifyItemChanged(buttonsAdapter.getItemPosition(item))
            }
        })
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    /**
     * FavoritesChangedEvent goes out before the notice, so other subscribers learn about the
     * change before the user message is posted. Removal uses the same order.
     */
    @Subscribe
    fun onAddedToFavorites(event: AddedToFavoritesEvent) {
        bus.post(FavoritesChangedEvent())
        bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE,
                getString(R.string.added_to_favorites)))
    }

    @Subscribe
    fun onRemovedFromFavorites(event: RemovedFromFavoritesEvent) {
        bus.post(FavoritesChangedEvent())
        bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE,
                getString(R.string.removed_from_favorites)))
    }

    /**
     * The throwable is wrapped in a ShowMessageEvent instead of being handled here.
     * Favorite-action failures take the same path.
     */
    @Subscribe
    fun onLoadingFailed(event: LoadingFailedEvent) {
        bus.post(ShowMessageEvent(event.throwable))
    }

    @Subscribe
    fun onFavoriteActionFailed(event: FavoriteActionFailedEvent) {
        bus.post(ShowMessageEvent(event.throwable))
    }

    companion object {
        @JvmStatic
        var TAG: String = VodEntryFragment::class.simpleName!!

        const val ENTRY_ID_KEY = "entry_id"
        const val IS_SHOPPING_DETAIL_KEY = "is_shopping_detail"

        /**
         * The bundle is used as the fragment's arguments, so it should carry ENTRY_ID_KEY and
         * IS_SHOPPING_DETAIL_KEY for onCreate to read.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): VodEntryFragment = VodEntryFragment().apply { arguments = bundle }
    }
}
