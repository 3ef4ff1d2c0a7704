/*
 * Turns one HTTP request into an RxJava 1 Observable that emits a single parsed value. On
 * subscribe it adds the session id through the shared ApiNew instance, enqueues the call on the
 * given OkHttpClient, and ties unsubscription to cancelling that call. Callback results go to the
 * subscriber as a parsed value followed by completion, or as an error. A not-logged reply instead
 * invalidates and refreshes the token, then runs the whole subscription again with the same
 * subscriber.
 */
package cz.garrolix.androidapi;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

@Deprecated
public class CallOnSubscribe<T> implements Observable.OnSubscribe<T> {

    private final Request mOriginalRequest;
    private final OkHttpClient mClient;

    private final Response<T> mResponse;

    public CallOnSubscribe(Request originalRequest, OkHttpClient client, Response<T> response) {
        mOriginalRequest = originalRequest;
        mClient = client;
        mResponse = response;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        Request request = null;
        try {
            // If no token can be obtained, the stream ends with onError before any network call is
            // made.
            request = ApiNew.getInstance().addSessionId(mOriginalRequest);
        } catch (Exception e) {
            subscriber.onError(e);
            return;
        }
        final Call call = mClient.newCall(request);
        // the session id is left out of the log
        Timber.d("New request = " + mOriginalRequest.toString());

        // Unsubscribing cancels the in-flight HTTP call.
        subscriber.add(Subscriptions.create(() -> cancelCall(call)));

        call.enqueue(new Callback() {

            @Override
            public void success(String body) {
                // Results that arrive after unsubscription are dropped silently.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // A parser exception becomes onError, and onCompleted is then skipped.
                    // onCompleted runs only after a successful onNext.
                    subscriber.onNext(mResponse.success(body));
                } catch (Throwable t) {
                    subscriber.onError(t);
                    return;
                }
                subscriber.onCompleted();
            }

            @Override
            public void failure(Throwable throwable) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                subscriber.onError(throwable);
            }

            @Override
            public void notLogged() {
                Timber.d("notLogged() called");
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // Invalidating first removes the rejected token from AccountManager's cache, so
                // the refresh below cannot return it again.
                ApiNew.getInstance().invalidateToken();
                // This Observable has no scheduler, so updateAuthToken runs synchronously on the
                // thread delivering the HTTP callback.
                Observable.create(new Observable.OnSubscribe<Void>() {
                    @Override
                    public void call(Subscriber<? super Void> subscriber) {
                        try {
                            ApiNew.getInstance().updateAuthToken();
                            subscriber.onNext(null);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                }).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Not logged onCompleted()");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d("Not logged onError()");
                        subscriber.onError(throwable);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Timber.d("Not logged onNext()");
                        // Re-runs the whole subscribe flow for the outer subscriber with a fresh
                        // token. Each further not-logged reply triggers another refresh and retry.
                        call(subscriber);
                    }
                });
            }
        });
    }

    /**
     * Invoked by the unsubscription hook registered in call().
     */
    static void cancelCall(final Call call) {
        call.cancel();
    }

}
