package cz.garrolix.android;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Common setup for every OkHttp client the app builds; this build adds nothing.
 */
@Singleton
public class OkHttpClientBuilderHelper {

    @Inject
    public OkHttpClientBuilderHelper() {
    }

    public OkHttpClient.Builder setup(OkHttpClient.Builder builder) {
        return builder;
    }
}
