/*
 * Handles the error stream of an RxJava retryWhen call. For each error that is not
 * ErrorResponseException, ServerResponseCodeException or UserAccountException, it counts the
 * attempt and emits a timer that triggers the resubscription. Any other case re-emits the error,
 * which ends the retries. The counter is held on the instance and is only ever incremented, so all
 * subscriptions that share one instance share its count.
 */
package cz.garrolix.android.api.core.caller

import cz.garrolix.android.api.core.exception.ErrorResponseException
import cz.garrolix.android.api.core.exception.ServerResponseCodeException
import cz.garrolix.android.api.core.exception.UserAccountException

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import timber.log.Timber

class RetryWithDelay(
        private val maxRetries: Int,
        private val initRetryDelay: Int
) : Function<Observable<out Throwable>, Observable<*>> {

    /**
     * Stop at this point, if server error occurred (we received ErrorResponseException)
     */
    override fun apply(observable: Observable<out Throwable>): Observable<*> {
        return observable.flatMap { throwable ->
            if (throwable !is ErrorResponseException &&
                    throwable !is ServerResponseCodeException &&
                    throwable !is UserAccountException) {
                retryCount++;

                // exponential function:
                if (retryCount < maxRetries) {
                    // retry with exponential delay:
                    val delay = (initRetryDelay * Math.pow(2.0, retryCount.toDouble())).toInt()

                    Timber.d("Retrying in : $delay ms")

                    return@flatMap Observable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
                }
            }
            Observable.error<Long>(throwable)
        }
    }

    private var retryCount: Int = 0

}
