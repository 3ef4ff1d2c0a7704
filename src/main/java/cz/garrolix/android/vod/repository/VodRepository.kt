/*
 * Exposes video-on-demand reads and favorite changes as RxJava 1 Observables. Every member passes
 * the matching ApiCalls observable through baseRepositoryKT.getTransientObservable and returns
 * that result unchanged. Both collaborators arrive through the injected constructor, and the class
 * keeps no other state between calls.
 */
package cz.garrolix.android.vod.repository

import cz.garrolix.android.core.repository.BaseRepositoryKT
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.vod.VodCategory
import cz.garrolix.androidapi.model.vod.VodCategoryFilter
import cz.garrolix.androidapi.model.vod.VodEntry
import cz.garrolix.androidapi.model.vod.VodEntryFilter
import cz.garrolix.androidapi.model.vod.VodEntryFull
import rx.Observable
import javax.inject.Inject

class VodRepository @Inject
constructor(
        private val mApi: ApiCalls,
        private val baseRepositoryKT: BaseRepositoryKT
) {

    fun getEntryDetail(entryId: Long): Observable<VodEntryFull> {
        return baseRepositoryKT.getTransientObservable(mApi.getVodEntry(entryId))
    }

    // Three overloads differ only in the argument handed to mApi.getVodEntries: a category filter,
    // an entry filter or a bare category id.
    fun getEntries(filter: VodCategoryFilter): Observable<List<VodEntry>> {
        return baseRepositoryKT.getTransientObservable(mApi.getVodEntries(filter))
    }

    fun getEntries(filter: VodEntryFilter): Observable<List<VodEntry>> {
        return baseRepositoryKT.getTransientObservable(mApi.getVodEntries(filter))
    }

    fun getEntries(categoryId: Long): Observable<List<VodEntry>> {
        return baseRepositoryKT.getTransientObservable(mApi.getVodEntries(categoryId))
    }

    // The custom getter runs on every read, so each access asks mApi for a fresh favorites
    // observable rather than reusing one.
    val favoriteCategory: Observable<VodCategory>
        get() = baseRepositoryKT.getTransientObservable(mApi.favoriteCategory)

    fun getCategory(categoryId: Long): Observable<VodCategory> {
        return baseRepositoryKT.getTransientObservable(mApi.getVodCategory(categoryId))
    }

    val favoriteEntries: Observable<List<VodEntry>>
        get() = baseRepositoryKT.getTransientObservable(mApi.favoriteEntries)

    fun addToFavorites(entryId: Long): Observable<Boolean> {
        return baseRepositoryKT.getTransientObservable(mApi.addFavoriteEntry(entryId))
    }


    fun removeFromFavorites(entryId: Long): Observable<Boolean> {
        return baseRepositoryKT.getTransientObservable(mApi.removeFavoriteEntry(entryId))
    }

}
