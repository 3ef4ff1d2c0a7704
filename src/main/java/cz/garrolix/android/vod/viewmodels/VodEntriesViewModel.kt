/*
 * Loads a list of VOD entries in one of three modes and exposes loading, content, empty and header
 * state through LiveData for a view to observe. A caller sets type and the field that mode reads
 * (categoryId, searchString or shoppingPackageId), then calls loadEntries. Each mode builds an
 * Observable of LoadEntriesResult, which pairs the entries with an optional header, and hands it
 * to the private loadEntries, which resets the flags, subscribes and posts the outcome. Clicks are
 * posted to the bus as an event chosen by type, and pending loads are dropped in onCleared.
 */
package cz.garrolix.android.vod.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.core.util.Util
import cz.garrolix.android.vod.event.LoadingFailedEvent
import cz.garrolix.android.vod.event.VodEntryClickedEvent
import cz.garrolix.android.vod.event.VodShoppingItemVodEntryClickedEvent
import cz.garrolix.android.vod.repository.VodRepository
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodCategoryFilter
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFilter
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1
import rx.functions.Func2
import rx.subscriptions.CompositeSubscription

class VodEntriesViewModel @Inject constructor(
        private val bus: MainThreadBus,
        private val vodRepository: VodRepository
) : ViewModel() {

    val isProgressBarDisplayed = MutableLiveData<Boolean>()
    val isContentDisplayed = MutableLiveData<Boolean>()
    val isEmptyContentDisplayed = MutableLiveData<Boolean>()
    val vodEntries = MutableLiveData<List<VodEntry>>()
    val header = MutableLiveData<String>()

    private val subscriptions = CompositeSubscription()

    /**
     * Must be assigned before loadEntries or onEntryClick, because reading an unset lateinit
     * throws.
     */
    lateinit var type: Type

    /**
     * Read only in CATEGORY mode; -1 is the value until a caller sets it.
     */
    var categoryId: Long = -1

    var searchString: String? = null

    var shoppingPackageId: Long = -1

    /**
     * Uses .value so observers see a spinner-only state at once; later updates use postValue,
     * which also works off the main thread.
     */
    init {
        isProgressBarDisplayed.value = true
        isEmptyContentDisplayed.value = false
        isContentDisplayed.value = false
    }

    fun loadEntries() {
        when (type) {
            Type.CATEGORY -> loadEntriesByCategory()
            Type.SEARCH -> loadEntriesBySearch()
            Type.SHOPPING_PACKAGE -> loadEntriesByShoppingPackage()
        }
    }

    private fun loadEntriesByCategory() {
        val observableEntries: Observable<List<VodEntry>>
        val observableCategory: Observable<VodCategory>

        // Special id of the favorites category
        if (categoryId == -41130857L) {
            observableEntries = vodRepository.favoriteEntries
            observableCategory = vodRepository.favoriteCategory
        } else {
            observableEntries = vodRepository.getEntries(categoryId)
            observableCategory = vodRepository.getCategory(categoryId)
        }

        // For each emitted entry list this subscribes to the category stream and pairs every
        // category it emits with that list, so the header becomes the category name.
        val observable = observableEntries.flatMap(Func1<List<VodEntry>, Observable<VodCategory>> {
            observableCategory
        }, Func2<List<VodEntry>, VodCategory, LoadEntriesResult> { vodEntries, category ->
            LoadEntriesResult(vodEntries, category.name)
        })

        loadEntries(observable)
    }

    private fun loadEntriesBySearch() {
        val searchFilter = VodEntryFilter()
        searchFilter.name = searchString

        val observable = vodRepository.getEntries(searchFilter).map {
            // In search mode the header is the search text itself.
            LoadEntriesResult(it, searchString)
        }

        loadEntries(observable)
    }

    private fun loadEntriesByShoppingPackage() {
        val shoppingPackageFilter = VodCategoryFilter()
        shoppingPackageFilter.entries = -1
        // toInt keeps only the low 32 bits of the package id.
        shoppingPackageFilter.packageId = shoppingPackageId.toInt()

        val observable = vodRepository.getEntries(shoppingPackageFilter).map {
            LoadEntriesResult(it, null)
        }

        loadEntries(observable)
    }

    private fun loadEntries(observable: Observable<LoadEntriesResult>) {
        isProgressBarDisplayed.postValue(true)
        isEmptyContentDisplayed.postValue(false)
        isContentDisplayed.postValue(false)
        // Clearing the list stops the previous result from showing while the new load runs.
        vodEntries.postValue(null)


        subscriptions.add(observable
        .compose(Util.applySchedulers())
        .doOnTerminate {
            isProgressBarDisplayed.postValue(false)
        }
        .subscribe({
            // Shopping package results carry no header, so the last posted header stays.
            if (it.header != null) {
                header.postValue(it.header)
            }
            
            // An empty list shows the empty view, and isContentDisplayed stays false.
            if (it.entries.isEmpty()) {
                isEmptyContentDisplayed.postValue(true)
            } else {
                isContentDisplayed.postValue(true)
                vodEntries.postValue(it.entries)
            }
        }, {
            it.printStackTrace()
            // A failed load also shows the empty view, and the error is reported on the bus.
            isEmptyContentDisplayed.postValue(true)
            bus.post(LoadingFailedEvent(it))
        })
        )
    }

    fun onEntryClick(entryId: Long) {
        if (type == Type.SHOPPING_PACKAGE) {
            bus.post(VodShoppingItemVodEntryClickedEvent(entryId))
        } else {
            bus.post(VodEntryClickedEvent(entryId))
        }
    }

    override fun onCleared() {
        // Unsubscribes running loads so their callbacks stop posting after the ViewModel is gone.
        subscriptions.clear()
    }

    enum class Type {
        CATEGORY, SHOPPING_PACKAGE, SEARCH
    }

    inner class LoadEntriesResult(val entries: List<VodEntry>, val header: String?)
}
