package cz.garrolix.androidapi.callrunner;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

import timber.log.Timber;

/**
 * CallRunner which makes only server call and stops there.
 */
public class SimpleCallRunner {

    /**
     * @param call must be ready call to be executed
     */
    public Observable<SimpleCallResult> run(Call call) {

        // fromCallable defers execute() until subscription. An IOException from execute() reaches
        // the subscriber as an error, not as an unsuccessful result.
        return Observable.fromCallable(() -> {

            Response response = call.execute();

            // Codes outside 200..299 give a failed result without reading the body.
            if (!response.isSuccessful()) {
                response.body().close();
                return new SimpleCallResult(false);
            }

            String body = response.body().string();

            // the body may carry session keys and passwords, so only its size is logged
            Timber.d("Response length: " + body.length());

            String requestUrl = response.request().url().toString();

            return new SimpleCallResult(true, body, requestUrl);

        });
    }

}
