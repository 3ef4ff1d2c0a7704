/*
 * Exposes shopping API calls as observables routed through the shared BaseRepositoryKT cache.
 * Item, order-item and order-status calls use disposable keys, so concurrent callers with the same
 * key share one in-flight request that is forgotten once it terminates. The web login call is
 * transient and never shared. The mApi method is invoked on every call, even when a cached
 * observable is returned instead.
 */
package cz.garrolix.android.core.repository

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.response.AddShoppingOrderItemResponse
import cz.garrolix.androidapi.model.response.WebLoginTokenResponse
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.shopping.ShoppingOrderStatus
import rx.Observable
import javax.inject.Inject

class ShoppingRepository @Inject
constructor(private val mApi: ApiCalls, private val baseRepositoryKT: BaseRepositoryKT) {

    // The key includes itemId, so until this request terminates, a call for the same itemId
    // gets the same observable.
    fun getShoppingItemDetails(itemId: Long): Observable<ShoppingItem> =
            baseRepositoryKT.getDisposableObservable("${CACHE_GET_SHOPPING_ITEM_DETAILS}_$itemId", mApi.getShoppingItemDetail(itemId))

    // Add and remove use different prefixes, so item 42 here gives
    // "CACHE_ADD_SHOPPING_ORDER_ITEM_42" and never shares the remove request for the same item.
    fun addShoppingOrderItem(itemId: Long): Observable<AddShoppingOrderItemResponse> =
            baseRepositoryKT.getDisposableObservable("${CACHE_ADD_SHOPPING_ORDER_ITEM}_$itemId", mApi.addShoppingOrderItem(itemId))

    fun removeShoppingOrderItem(itemId: Long): Observable<Void> =
            baseRepositoryKT.getDisposableObservable("${CACHE_REMOVE_SHOPPING_ORDER_ITEM}_$itemId", mApi.removeShoppingOrderItem(itemId))

    // With one fixed key, all callers share a single status request while it is running.
    fun getShoppingOrderStatus(): Observable<ShoppingOrderStatus> =
            baseRepositoryKT.getDisposableObservable(CACHE_GET_SHOPPING_ORDER_STATUS, mApi.shoppingOrderStatus)

    @JvmOverloads
    fun webLoginUsingToken(redirectUrl: String? = null): Observable<WebLoginTokenResponse> {
        val observable = if (redirectUrl == null) mApi.webLoginUsingToken() else mApi.webLoginUsingToken(redirectUrl)
        return baseRepositoryKT.getTransientObservable(observable)
    }

    companion object {

        const val CACHE_GET_SHOPPING_ITEM_DETAILS = "CACHE_GET_SHOPPING_ITEM_DETAILS"
        const val CACHE_ADD_SHOPPING_ORDER_ITEM = "CACHE_ADD_SHOPPING_ORDER_ITEM"
        const val CACHE_REMOVE_SHOPPING_ORDER_ITEM = "CACHE_REMOVE_SHOPPING_ORDER_ITEM"
        const val CACHE_GET_SHOPPING_ORDER_STATUS = "CACHE_GET_SHOPPING_ORDER_STATUS"
    }
}
