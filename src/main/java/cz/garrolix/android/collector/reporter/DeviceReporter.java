/*
 * Reports device status flows through CollectorApi and classifies the active network for them.
 */
package cz.garrolix.android.collector.reporter;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.DeviceStatus;

import javax.inject.Inject;

public class DeviceReporter {

    /**
     * One minute, 60,000 ms.
     */
    public static final long REPORT_DELAY_MS = 60 * 1000L;
    public static final int NUMBER_OF_LEVEL = 100;

    private CollectorApi mCollectorApi;

    public enum Connection { ETHERNET, WIFI, MOBILE, NOINTERNET }

    @Inject
    public DeviceReporter(CollectorApi collectorApi) {
        mCollectorApi = collectorApi;
    }

    public void sendToCollector(DeviceStatus deviceStatus) {
        // Shares the deviceStatus tag with ConfigReporter's flows.
        Flow flowRequest = new Flow(Flow.DEVICE_STATUS, deviceStatus);
        mCollectorApi.processMessage(flowRequest);
    }

    public Connection getConnectionType(NetworkInfo networkInfo) {
        // No active network counts as no internet.
        if (networkInfo == null) {
            return Connection.NOINTERNET;
        }

        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return Connection.ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return Connection.MOBILE;
            case ConnectivityManager.TYPE_WIFI:
                return Connection.WIFI;
        }
        // Any other type, such as Bluetooth or VPN, also maps to NOINTERNET.
        return Connection.NOINTERNET;
    }
}
