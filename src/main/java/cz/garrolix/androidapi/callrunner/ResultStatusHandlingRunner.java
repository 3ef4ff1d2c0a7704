/*
 * Runs an HTTP call through SimpleCallRunner and classifies each outcome by the JSON "status"
 * field of the body. A failed HTTP response becomes a network-error result, status 1 becomes a
 * success carrying the parsed object, and any other status becomes a server error with the "error"
 * text. A body that is not JSON or lacks a numeric status is emitted as an Observable error
 * instead.
 */
package cz.garrolix.androidapi.callrunner;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.exceptions.Exceptions;

/**
 * CallRunner which automatically handles status (server error) returned by all
 * API calls.
 */
@Deprecated
public class ResultStatusHandlingRunner {

    private SimpleCallRunner mSimpleCallRunner;

    public ResultStatusHandlingRunner() {
        mSimpleCallRunner = new SimpleCallRunner();
    }

    public Observable<ResultStatusCallResult> run(Call call) {

        Observable<SimpleCallResult> observable = mSimpleCallRunner.run(call);

        return observable.map(r -> {

            if (r.isSuccess() == false) {
                return new ResultStatusCallResult(); // network error, most probably
            }

            try {
                String responseBody = r.getResponseBody();
                JSONObject jsonObject = new JSONObject(responseBody);
                int resultStatus = jsonObject.getInt("status");
                if (resultStatus == 1) {
                    return new ResultStatusCallResult(jsonObject); // use jsonObject directly, no need for parsing it twice
                }
                else {
                    // A missing error key gives "", which determineErrorType maps to UNKNOWN.
                    String message = jsonObject.optString("error");
                    return new ResultStatusCallResult(message);
                }
            }
            catch (JSONException ex) {
                // propagate wraps the checked JSONException in a RuntimeException so the map
                // lambda can throw it, and RxJava then delivers it through onError.
                throw Exceptions.propagate(ex);
            }
        });

    }
}
