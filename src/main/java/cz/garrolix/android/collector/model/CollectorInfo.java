/*
 * Immutable holder for a collector's configuration: enabled flag, HTTP and HTTPS endpoints, app
 * name, client id and secret. CollectorApi.setCollector reads the endpoints, client id and secret
 * from it once and keeps its own references to those strings.
 */
package cz.garrolix.android.collector.model;

public class CollectorInfo {
    private boolean mEnabled;
    private String mHttpEndpoint;
    private String mHttpsEndpoint;
    private String mClientId;
    private String mSecret;
    private String mApp;

    public CollectorInfo(boolean enabled, String httpEndpoint, String httpsEndpoint, String app, String clientId, String secret) {
        mEnabled = enabled;
        mHttpEndpoint = httpEndpoint;
        mHttpsEndpoint = httpsEndpoint;
        mApp = app;
        mClientId = clientId;
        mSecret = secret;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getHttpEndpoint() {
        return mHttpEndpoint;
    }

    public String getHttpsEndpoint() {
        return mHttpsEndpoint;
    }

    public String getApp() {
        return mApp;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getSecret() {
        return mSecret;
    }
}
