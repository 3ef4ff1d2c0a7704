/*
 * Answers connectivity questions from the system ConnectivityManager's active network, queried
 * afresh on each call.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Real connectivity state of the active network.
 */
@Singleton
public class NetInfoRelease implements NetInfo {

    private final ConnectivityManager cm;

    @Inject
    public NetInfoRelease(ConnectivityManager cm) {
        this.cm = cm;
    }

    @Override
    public boolean isConnected() {
        // Null when no network is active, which counts as disconnected.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public boolean isOnMobileData() {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True only when the active network is connected and of the mobile type; Wi-Fi or a
        // still-connecting network gives false.
        return networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
