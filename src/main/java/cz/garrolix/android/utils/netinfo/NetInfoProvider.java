/*
 * Chooses once, at construction, which NetInfo the app reads; debug mode selects NetInfoDebug.
 */
package cz.garrolix.android.utils.netinfo;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hands out NetInfoDebug in debug mode and NetInfoRelease otherwise.
 */
public class NetInfoProvider {

    private final NetInfoDebug mNetInfoDebug;
    private final NetInfo mNetInfo;

    @Inject
    public NetInfoProvider(NetInfoRelease netInfoRelease, NetInfoDebug netInfoDebug,
                           @Named("confDebugModeEnabled") boolean debug) {
        mNetInfoDebug = netInfoDebug;
        // The debug source receives the mode even when the release source is chosen.
        mNetInfoDebug.setDebug(debug);
        mNetInfo = debug ? netInfoDebug : netInfoRelease;
    }

    public NetInfo getNetInfo() {
        return mNetInfo;
    }

    /**
     * Only the debug instance receives this value, so it affects getNetInfo only in debug mode.
     */
    public void setOnMobileData(boolean value) {
        mNetInfoDebug.setOnMobileData(value);
    }
}
