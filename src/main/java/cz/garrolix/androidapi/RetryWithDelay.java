/*
 * RxJava 1 retryWhen function that retries failed work with exponential back-off. Server error
 * replies, non-2xx HTTP responses and account errors pass straight through without retrying.
 * retryCount lives in the instance and is only ever incremented, so one instance counts attempts
 * across every subscription that shares it.
 */
package cz.garrolix.androidapi;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.ServerResponseCodeException;
import cz.garrolix.androidapi.exception.UserAccountException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int initRetryDelay;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int initRetryDelay) {
        this.maxRetries = maxRetries;
        this.initRetryDelay = initRetryDelay;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // These errors would repeat on retry, so they end the stream at once.
                if (throwable instanceof ErrorResponseException ||
                        throwable instanceof ServerResponseCodeException ||
                        throwable instanceof UserAccountException) {
                    return Observable.error(throwable);
                }
                // Example with maxRetries 3 and initRetryDelay 1000: the first error waits 2000
                // ms, the second 4000 ms, and the third passes through. So maxRetries 3 allows two
                // retries, and the first delay is already twice initRetryDelay.
                if (++retryCount < maxRetries) {
                    // When this Observable calls onNext, the original
                    // Observable will be retried (resubscribed).
                    int retryDelay = (int) (Math.pow(2, retryCount) * initRetryDelay);
                    Timber.d("Retrying in : " + retryDelay + " ms");
                    return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
