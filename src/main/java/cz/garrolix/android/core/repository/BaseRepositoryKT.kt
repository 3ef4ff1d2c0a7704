/*
 * Caches Rx observables by string key so callers using the same key share one replayed request.
 * getObservable loads an entry or, on a miss, stores the source wrapped in cache(). Disposable
 * entries are removed when the request terminates, persistent ones stay until the 50-entry
 * LruCache evicts them, and transient ones are never stored.
 */
package cz.garrolix.android.core.repository

import android.util.LruCache
import rx.Observable
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseRepositoryKT @Inject constructor() {
    companion object {
        private const val MAX_RETRIES = 5
        private const val RETRY_DELAY_MS = 1000
        private const val CACHE_SIZE = 50

        @JvmStatic
        fun generateKey(vararg parameters: Any): String = parameters.joinToString("-")
    }

    private val cache = LruCache<String, Observable<*>>(CACHE_SIZE)

    // No retry policy is applied; the observable is passed through unchanged.
    private fun <T> makeRetryable(observable: Observable<T>): Observable<T> {
        return observable
    }

    private fun <T> makeDisposable(key: String, observable: Observable<T>): Observable<T> =
            observable.doOnTerminate { cache.remove(key) }

    private fun <T> save(key: String, observable: Observable<T>): Observable<T> {
        val value = observable.cache()
        Timber.d("#repo Saving to cache")
        cache.put(key, value)
        return value
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> load(key: String): Observable<T>? {
        return try {
            Timber.d("#repo Loaded from cache")
            // A miss yields null, which the non-null cast rejects by throwing, and the catch turns
            // that into null; because of erasure, nothing about T itself is checked.
            cache[key] as Observable<T>
        } catch (e: Throwable) {
            cache.remove(key)
            null
        }

    }

    private fun <T> getObservable(key: String, observable: Observable<T>): Observable<T> =
            load(key) ?: save(key, observable)

    fun <T> getTransientObservable(observable: Observable<T>): Observable<T> {
        return makeRetryable(observable)
    }

    fun <T> getDisposableObservable(key: String, observable: Observable<T>) =
            key.let {
                val disposable = makeDisposable(it, makeRetryable(observable))
                getObservable(key, disposable)
            }

    fun <T> getPersistentObservable(key: String, observable: Observable<T>) =
            key.let {
                getObservable(key, makeRetryable(observable))
            }

}
