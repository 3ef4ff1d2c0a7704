/*
 * Loads the detail of one VOD entry and turns the detail screen's buttons into repository calls or
 * bus events. A caller sets entryId and isShoppingDetail, then calls loadVodEntry. The
 * VodEntryFull held in vodEntryDetail is the shared state that every button handler reads through
 * getEntry, so those handlers work only after a successful load. Favorite toggling reads
 * isFavorite, calls the matching repository method and flips the flag on success. The web button
 * swaps the entry URL for one from a token login before posting an OpenWebPageEvent, and all
 * subscriptions are cleared together in onCleared.
 */
package cz.garrolix.android.vod.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import cz.garrolix.android.core.event.OpenWebPageEvent
import cz.garrolix.android.core.event.RequestPlaybackEvent
import cz.garrolix.android.core.repository.ShoppingRepository
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.core.util.Util
import cz.garrolix.android.core.util.WebServiceUrlUtil
import cz.garrolix.android.vod.event.AddedToFavoritesEvent
import cz.garrolix.android.vod.event.FavoriteActionFailedEvent
import cz.garrolix.android.vod.event.LoadingFailedEvent
import cz.garrolix.android.vod.event.PlayVodEvent
import cz.garrolix.android.vod.event.RemovedFromFavoritesEvent
import cz.garrolix.android.vod.event.VodEntryBuyButtonClickedEvent
import cz.garrolix.android.vod.event.VodEntryClickedEvent
import cz.garrolix.android.vod.event.VodShoppingItemVodEntryClickedEvent
import cz.garrolix.android.vod.repository.VodRepository
import cz.garrolix.androidapi.model.vod.VodEntryFull
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class VodEntryViewModel @Inject constructor(
        private val bus: MainThreadBus,
        private val webServiceUrlUtil: WebServiceUrlUtil,
        private val vodRepository: VodRepository,
        private val shoppingRepository: ShoppingRepository
) : ViewModel() {

    val isProgressBarDisplayed = MutableLiveData<Boolean>()
    val isContentDisplayed = MutableLiveData<Boolean>()
    val isFavorite = MutableLiveData<Boolean>()
    val vodEntryDetail = MutableLiveData<VodEntryFull>()

    private val subscriptions = CompositeSubscription()

    /**
     * Passed unchanged to getEntryDetail; -1 is the value until a caller sets it.
     */
    var entryId: Long = -1
    /**
     * Picks which click event onRelatedEntryClicked posts.
     */
    var isShoppingDetail: Boolean = false

    init {
        isProgressBarDisplayed.value = true
        isContentDisplayed.value = false
        // Starts false and changes only after a successful add or remove in this class.
        isFavorite.value = false
    }

    fun loadVodEntry() {
        isProgressBarDisplayed.postValue(true)
        isContentDisplayed.postValue(false)
        vodEntryDetail.postValue(null)

        subscriptions.add(vodRepository.getEntryDetail(entryId)
                .compose(Util.applySchedulers())
                .doOnTerminate {
                    // Runs on both outcomes; after an error the content stays hidden and only the
                    // event below is posted.
                    isProgressBarDisplayed.postValue(false)
                }
                .subscribe({
                    vodEntryDetail.postValue(it)
                    // The content, and with it the buttons, shows only with a detail to act on.
                    isContentDisplayed.postValue(true)
                }, {
                    bus.post(LoadingFailedEvent(it))
                })
        )
    }

    fun refresh() {
        // Reloads only when a detail is already present.
        if (vodEntryDetail.value != null) {
            loadVodEntry()
        }
    }

    /**
     * Throws if no detail is loaded, so the button handlers below depend on a completed load.
     */
    private fun getEntry() = vodEntryDetail.value!!

    fun onWebDetailButtonClicked() {
        isProgressBarDisplayed.postValue(true)
        // Hides the content while the token login runs; doOnTerminate shows it again whatever the
        // outcome.
        isContentDisplayed.postValue(false)

        val webUri = webServiceUrlUtil.getVodEntryUrl(getEntry().vodEntry.id)

        subscriptions.add(shoppingRepository.webLoginUsingToken(webUri)
                .compose(Util.applySchedulers())
                .doOnTerminate {
                    isProgressBarDisplayed.postValue(false)
                    isContentDisplayed.postValue(true)
                }
                .subscribe({
                    // Opens the URL from the login result, not the one built above, and tags it
                    // with the entry name.
                    bus.post(OpenWebPageEvent(OpenWebPageEvent.Type.SHOW_VOD_ENTRY_DETAIL, it.url)
                            .withParameter(OpenWebPageEvent.Parameter.VOD_ENTRY_NAME, getEntry().vodEntry.name))

                }, {
                    bus.post(LoadingFailedEvent(it))
                })
        )
    }

    fun onFavoriteButtonClicked() {
        // Non-null because init sets it to false.
        if (isFavorite.value!!) {
            removeFromFavorites()
        } else {
            addToFavorites()
        }
    }

    private fun addToFavorites() {
        subscriptions.add(vodRepository.addToFavorites(getEntry().vodEntry.id.toLong())
                .compose(Util.applySchedulers())
                .subscribe({
                    // The flag changes only on success; a failure leaves it as it was and posts
                    // FavoriteActionFailedEvent.
                    isFavorite.postValue(true)
                    bus.post(AddedToFavoritesEvent())

                }, {
                    bus.post(FavoriteActionFailedEvent(it))
                })
        )
    }

    private fun removeFromFavorites() {
        subscriptions.add(vodRepository.removeFromFavorites(getEntry().vodEntry.id.toLong())
                .compose(Util.applySchedulers())
                .subscribe({
                    isFavorite.postValue(false)
                    bus.post(RemovedFromFavoritesEvent())

                }, {
                    bus.post(FavoriteActionFailedEvent(it))
                })
        )
    }

    fun onBuyButtonClicked() {
        bus.post(VodEntryBuyButtonClickedEvent(getEntry().vodEntry.id.toLong()))
    }

    fun onTrailerButtonClicked() {
        // The trailer uses the entry's trailerEvent as its event id and passes true as the last
        // argument, while play passes false.
        bus.post(RequestPlaybackEvent(PlayVodEvent(getEntry().vodEntry.id.toLong(),
                getEntry().vodEntry.trailerEvent.toLong(), false, vodEntryDetail.value!!,
                0, true)))
    }

    fun onPlayButtonClicked() {
        // Uses the first event's id; first() throws when the detail has no events.
        bus.post(RequestPlaybackEvent(PlayVodEvent(getEntry().vodEntry.id.toLong(),
                getEntry().events.first().id.toLong(), false, vodEntryDetail.value!!,
                0, false)))
    }

    fun onRelatedEntryClicked(relatedEntryId: Long) {
        // Mirrors VodEntriesViewModel.onEntryClick, but the choice here depends on
        // isShoppingDetail rather than a list type.
        bus.post(if (isShoppingDetail) {
            VodShoppingItemVodEntryClickedEvent(relatedEntryId)
        } else {
            VodEntryClickedEvent(relatedEntryId)
        })
    }

    override fun onCleared() {
        // Stops pending loads and favorite calls so their callbacks do not run after the ViewModel
        // is cleared.
        subscriptions.clear()
    }
}
