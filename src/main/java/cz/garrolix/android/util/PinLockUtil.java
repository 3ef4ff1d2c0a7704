/*
 * Locks and unlocks the PIN through API calls. On success it refreshes the stored main device
 * playlist data and posts a PinLockEvent on the main-thread bus. Each method returns its Rx
 * Subscription so the caller can unsubscribe, and the nullable listeners are called after the bus
 * post. lock chains a second request for the main device playlist and reports success only when
 * that request also succeeds. unlock saves the playlist data that the unlock call itself returns.
 * lockIfUnlocked checks the lock state first and calls lock only when needed.
 */
package cz.garrolix.android.util;

import android.support.annotation.Nullable;

import cz.garrolix.android.core.event.PinLockEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.androidapi.ApiCalls;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;

import timber.log.Timber;

@Singleton
public class PinLockUtil {

    private final ApiCalls mApi;
    private final MainThreadBus mBus;
    private final ApiWrapper mApiWrapper;

    @Inject
    PinLockUtil(ApiCalls api, MainThreadBus bus, ApiWrapper apiWrapper) {
        mApi = api;
        mBus = bus;
        mApiWrapper = apiWrapper;
    }

    public Subscription lock(@Nullable final OnLockListener onLockListener, @Nullable final OnErrorListener onErrorListener) {
        // The lock response body is ignored. Success only triggers the playlist reload.
        return mApi.pinLockLegacy()
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(
                        data -> {
                            Timber.d("Locked");

                            // This inner request gets its own subscription, which is not the one
                            // returned by lock. Unsubscribing the returned Subscription does not
                            // stop it.
                            mApiWrapper.getMainDevicePlaylist()
                                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                    .subscribe(mainDevice -> {
                                        Util.saveMainDevicePlaylistData(mainDevice);

                                        // true means locked. Subscribers get the event only after
                                        // the new playlist data has been saved.
                                        mBus.post(new PinLockEvent(true));

                                        if (onLockListener != null)
                                            onLockListener.onLock();
                                    }, playlistError -> {
                                        // By this point the lock call has succeeded, but no
                                        // PinLockEvent is posted and no lock listener is called.
                                        // Only the error listener learns of the playlist failure.
                                        Timber.w("Main device playlist after PIN lock failed");

                                        if (onErrorListener != null) {
                                            onErrorListener.onError(playlistError);
                                        }
                                    });
                        },
                        error -> {
                            Timber.d("PIN lock failed");

                            if (onErrorListener != null) {
                                onErrorListener.onError(error);
                            }
                        }
                );
    }

    public Subscription unlock(String pin, @Nullable final OnUnlockListener onUnlockListener, @Nullable final OnErrorListener onErrorListener) {
        return mApi.pinUnlockLegacy(pin)
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(
                        data -> {
                            Timber.d("Unlocked");

                            // The unlock response carries the main device playlist data directly,
                            // so no second request is needed, unlike in lock.
                            Util.saveMainDevicePlaylistData(data);

                            // false means unlocked.
                            mBus.post(new PinLockEvent(false));

                            if (onUnlockListener != null)
                                onUnlockListener.onUnlock();
                        },
                        error -> {
                            Timber.w("PIN unlock failed");

                            if (onErrorListener != null) {
                                onErrorListener.onError(error);
                            }
                        });
    }

    /**
     * The returned Subscription covers only the lock-state check. The lock request started inside
     * is handed to onSubscribeListener so the caller can cancel it too.
     */
    public Subscription lockIfUnlocked(@Nullable final OnLockListener onLockListener, @Nullable final OnErrorListener onErrorListener, @Nullable final OnSubscribeListener onSubscribeListener) {
        return mApi.isPinLocked()
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(isLocked -> {
                            Timber.d("is locked: " + String.valueOf(isLocked));

                            // When the PIN is already locked, nothing further happens and none of
                            // the listeners is called.
                            if (!isLocked) {
                                Subscription subscription = lock(onLockListener, onErrorListener);
                                if (onSubscribeListener != null)
                                    onSubscribeListener.onSubscribe(subscription);
                            }
                        },
                        error -> {
                            // A failed state check is only logged. onErrorListener is not called
                            // here and is reached only through lock.
                            Timber.d("is pin locked failed");
                        }
                );
    }

    public interface OnLockListener {
        void onLock();
    }

    public interface OnUnlockListener {
        void onUnlock();
    }

    public interface OnErrorListener {
        void onError(Throwable error);
    }

    /**
     * Receives the Subscription of the lock started by lockIfUnlocked.
     */
    public interface OnSubscribeListener {
        void onSubscribe(Subscription subscription);
    }
}
