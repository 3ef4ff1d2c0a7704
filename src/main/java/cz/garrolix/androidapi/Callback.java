/*
 * Adapts OkHttp's callback to the server's JSON envelope and routes each reply to one of three
 * abstract hooks. A successful HTTP response is read in full, logged in trimmed form except on one
 * box type, parsed, and dispatched by its status field. Status 1 goes to success with the raw
 * body, status 0 with error "not logged" goes to notLogged, and other status-0 replies and unknown
 * statuses go to failure. Transport errors and non-2xx responses also go to failure.
 */
package cz.garrolix.androidapi;

import android.text.TextUtils;
import android.util.Log;

import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.exception.ServerResponseCodeException;
import cz.garrolix.androidapi.exception.UnknownResponseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public abstract class Callback implements okhttp3.Callback {

    static final private String TAG = Callback.class.getSimpleName();
    /**
     * Log cap in characters. A 15000-character body is logged as its first 10240 characters
     * followed by "...".
     */
    private static final int LOG_LIMIT = 1024 * 10; // 10 kB

    public abstract void success(String body);

    public abstract void failure(Throwable throwable);

    public abstract void notLogged();

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "tvservice onFailure called");
        failure(e);
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();

        // isSuccessful covers only 2xx codes; a 2xx reply with no body takes the failure branch
        // below.
        if (response.isSuccessful() && body != null) {
            try {
                // string() reads and closes the body. The device-type check that follows needs
                // ApiNew initialised, since a null device type throws there.
                String content = body.string();
                // don't log for tv
                if (!ApiNew.getInstance().getDeviceType().equals(ApiNew.BOX_TYPE_1)) {
                    // Logging
                    boolean trimmed = (content.length() > LOG_LIMIT);
                    String bodyStr = trimmed ? content.substring(0, LOG_LIMIT) + "..." : content;
                    String json = "onResponse(), body " + (trimmed ? "(trimmed) = " : "= ") + bodyStr;
                    Timber.d(json);
                }
                JSONObject obj = new JSONObject(content);
                // A missing or non-numeric status throws JSONException, which is reported as
                // UnknownResponseException below.
                int status = obj.getInt("status");
                if (status == 1) {
                    success(content);
                } else if (status == 0) {
                    String error = obj.optString("error");
                    if ("not logged".equals(error)) {
                        notLogged();
                    } else {
                        String errorMsg = obj.optString("errorMsg");
                        if (TextUtils.isEmpty(errorMsg)) {
                            failure(new ErrorResponseException(error));
                        } else {
                            // Keeps both the error code and its message: the outer exception's
                            // cause is the code, and the code's cause is the message.
                            Throwable cause1 = new ErrorResponseException(error);
                            Throwable cause2 = new ErrorResponseException(errorMsg);
                            cause1.initCause(cause2);
                            failure(new ErrorResponseException(cause1));
                        }
                    }
                } else {
                    failure(new UnknownResponseException("response body: " + content));
                }
            } catch (IOException e) {
                failure(e);
            } catch (JSONException e) {
                // Parse failures report the response's status line rather than the body, which has
                // already been consumed.
                failure(new UnknownResponseException("response: " + response.toString()));
            }
        } else {
            // Closing the unread body on this path releases the connection.
            if (body != null) {
                body.close();
            }
            failure(new ServerResponseCodeException(response.toString()));
        }
    }
}
