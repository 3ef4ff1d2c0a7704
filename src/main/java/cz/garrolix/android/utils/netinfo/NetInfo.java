/*
 * Connectivity queries answered by both NetInfoRelease and NetInfoDebug.
 */
package cz.garrolix.android.utils.netinfo;

public interface NetInfo {

    boolean isConnected();

    boolean isOnMobileData();
}
