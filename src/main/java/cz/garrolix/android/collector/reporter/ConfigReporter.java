/*
 * Sends configuration snapshots to the collector by wrapping each Config in a flow tagged
 * deviceStatus, the same tag DeviceReporter uses, and handing it to CollectorApi for batching.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.model.Flow;
import cz.garrolix.android.collector.model.flowType.Config;

import javax.inject.Inject;

public class ConfigReporter {

    private CollectorApi mCollectorApi;

    @Inject
    public ConfigReporter(CollectorApi collectorApi) {
        mCollectorApi = collectorApi;
    }

    public void sendToCollector(Config config) {
        Flow flowRequest = new Flow(Flow.DEVICE_STATUS, config);
        mCollectorApi.processMessage(flowRequest);
    }

   public enum Source {AUTO, MANUAL, REMOTE }
}
