/*
 * Answers network queries by deferring to a NetInfoRelease unless test overrides are set. A
 * non-null connected value replaces the real connectivity answer. With debug on, the mobile-data
 * answer becomes the stored flag, gated by the live active network state. The setters only change
 * later answers.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetInfoDebug implements NetInfo {

    private final NetInfoRelease mNetInfoRelease;
    private boolean mDebug;
    private boolean mIsOnMobileData;
    /**
     * Boxed so that null means no override; isConnected checks it whether or not mDebug is set.
     */
    private Boolean mIsConnected;
    private final ConnectivityManager cm;

    @Inject
    public NetInfoDebug(NetInfoRelease pNetInfoRelease, ConnectivityManager cm) {
        mDebug = false;
        mIsOnMobileData = false;
        mIsConnected = null;

        mNetInfoRelease = pNetInfoRelease;
        this.cm = cm;
    }

    public void setDebug(boolean pDebug) {
        this.mDebug = pDebug;
    }

    void setOnMobileData(boolean value) {
        mIsOnMobileData = value;
    }

    @Override
    public boolean isConnected() {
        if (mIsConnected != null) {
            return mIsConnected;
        }
        return mNetInfoRelease.isConnected();
    }

    public void setConnected(Boolean value) {
        mIsConnected = value;
    }

    @Override
    public boolean isOnMobileData() {
        if (!mDebug) {
            return mNetInfoRelease.isOnMobileData();
        }

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        // Example: flag true with state CONNECTING gives true, while flag true with DISCONNECTED
        // gives false.
        return mIsOnMobileData &&
               (networkInfo.getState() == NetworkInfo.State.CONNECTED ||
                networkInfo.getState() == NetworkInfo.State.CONNECTING);
    }

}
