package cz.garrolix.android.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * OkHttp callback that reads the body on the network thread and reports on the main thread. Any
 * HTTP status counts as success; only an I/O failure goes to failure.
 */
public abstract class MainThreadCallback implements Callback {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public abstract void success(String body);

    public abstract void failure(Request request, IOException e);

    @Override
    public void onFailure(Request request, IOException e) {
        mHandler.post(() -> failure(request, e));
    }

    @Override
    public void onResponse(Response response) {
        try {
            String body = response.body().string();
            mHandler.post(() -> success(body));
        } catch (IOException e) {
            onFailure(response.request(), e);
        }
    }
}
