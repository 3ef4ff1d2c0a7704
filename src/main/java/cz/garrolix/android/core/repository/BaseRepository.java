package cz.garrolix.android.core.repository;

import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

import cz.garrolix.androidapi.RetryWithDelay;

import rx.Observable;

import timber.log.Timber;

/**
 * A base class for repositories.
 */
@Deprecated
public abstract class BaseRepository {

    /**
     * Initial delay passed to RetryWithDelay together with MAX_RETRIES for every live observable.
     */
    protected static final int INIT_RETRY_DELAY = 1000;

    protected static final int MAX_RETRIES = 3;

    private LruCache<String, Observable<?>> apiObservables = createLruCache();

    private boolean mSaveObservable = true;

    public BaseRepository() {
        // reset all data
        clearCache();
    }

    @NonNull
    private LruCache<String, Observable<?>> createLruCache() {
        // Each entry counts as size 1, so at most 50 observables are kept and the least recently
        // used ones are evicted first.
        return new LruCache<>(50);
    }

    private <T> void saveObservableToCache(String observableKey, Observable<T> observable) {
        if (mSaveObservable) {
            // cache data to memory cache
            Timber.d("#cache saving : " + observableKey);
            if (!observable.equals(Observable.empty())) {
                updateCache(observableKey, observable);
            }
        }
    }

    /**
     * Tries to load observable from memory cache,
     * returns an empty observable if no cached observable found
     */
    protected <T> Observable<T> loadObservableFromCache(String observableKey) {
        // This cast is unchecked, so a key must always be reused with the same element type. A
        // mismatch only fails later, in the subscriber.
        Observable<T> cachedObservable = (Observable<T>) apiObservables.get(observableKey);

        if (cachedObservable == null) {
            Timber.d("returning empty observable from cache");
            // A miss lets the next prepareLiveObservable store its result, and a hit blocks it.
            // The flag is shared by all keys, so the most recent load decides.
            mSaveObservable = true;
            return Observable.empty();
        } else {
            Timber.d("#cache loading: " + observableKey);
            mSaveObservable = false;
            return cachedObservable;
        }
    }

    private <T> void updateCache(String observableKey, Observable<T> observable) {
        apiObservables.put(observableKey, observable);
    }

    public <T> void removeCache(String observableKey) {
        apiObservables.remove(observableKey);
        Timber.d("#cache Clearing %s", observableKey);
    }

    public void clearCache() {
        Timber.d("clearing cache");
        // Swaps in a fresh cache instead of emptying the old one. The constructor relies on this
        // to start empty.
        apiObservables = createLruCache();
    }

    /**
     * Adds common data stream operators (retryWhen, cache) to the original observable
     * and tries to save this observable into the memory cache if allowed
     */
    protected <T> Observable<T> prepareLiveObservable(Observable<T> originalObservable, String observableKey) {
        Observable<T> newObservable =
                originalObservable
                        .retryWhen(new RetryWithDelay(MAX_RETRIES, INIT_RETRY_DELAY))
                        .cache();

        saveObservableToCache(observableKey, newObservable);

        return newObservable;
    }

    /**
     * Returns the first emitted item from up to 2 observables, the first from cache,
     * the second from Web API if the first one is not available.
     */
    protected <T> Observable<T> prepareCachedObservable(Observable<T> originalObservable, String observableKey) {
        // The cache lookup runs when this observable is built, not when it is subscribed. first()
        // emits NoSuchElementException if both sources complete empty.
        return Observable.concat(loadObservableFromCache(observableKey), originalObservable)
                .first();
    }


    /**
     * Returns the first emitted item from up to 2 observables, the first from cache,
     * the second from Web API if the first one is not available. The data is dropped from the cache.
     */
    protected <T> Observable<T> prepare1TimeObservable(Observable<T> originalObservable, String observableKey) {
      // Removal happens on subscribe, after the lookup. This call can still return the cached
      // value, but the next one goes to the source.
      return prepareCachedObservable(originalObservable, observableKey)
              .doOnSubscribe(() -> removeCache(observableKey));
    }
}
