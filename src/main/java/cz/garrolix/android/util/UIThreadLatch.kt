/*
 * Runs onLock and then blocks on a CountDownLatch inside an Observable. onUnlock is called from
 * the subscriber once unlock releases the latch.
 */
package cz.garrolix.android.util

import java.util.concurrent.CountDownLatch

import cz.garrolix.android.core.util.Util.applySchedulers

import rx.Observable

class UIThreadLatch {
    private var mLatch: CountDownLatch? = null

    @JvmOverloads
    fun lock(onLock: () -> Unit = {}, onUnlock: () -> Unit) {
        // An existing latch is reused, so several lock calls made before unlock are all released
        // by one unlock.
        if (mLatch == null) {
            mLatch = CountDownLatch(1)
        }

        val latch = mLatch!!
        Observable.fromCallable {
            onLock()
            // wait until unlock() is called
            latch.await()
        }
                .compose(applySchedulers<Unit>())
                .subscribe {
                    // runs once the latch has been released
                    onUnlock()
                }
    }

    fun unlock() {
        if (mLatch != null) {
            mLatch!!.countDown()
            // Clearing the latch makes the next lock create a new one and makes isLocked report
            // false.
            mLatch = null
        }
    }

    val isLocked: Boolean
        get() = mLatch != null
}
