/*
 * Dagger factory for DeviceReporter: each get builds a new reporter around whatever CollectorApi
 * the provider returns at that moment, and newDeviceReporter builds one from a given API without a
 * provider. The factory holds no state besides the provider.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceReporter_Factory implements Factory<DeviceReporter> {
  private final Provider<CollectorApi> collectorApiProvider;

  public DeviceReporter_Factory(Provider<CollectorApi> collectorApiProvider) {
    this.collectorApiProvider = collectorApiProvider;
  }

  @Override
  public DeviceReporter get() {
    return provideInstance(collectorApiProvider);
  }

  public static DeviceReporter provideInstance(Provider<CollectorApi> collectorApiProvider) {
    return new DeviceReporter(collectorApiProvider.get());
  }

  public static DeviceReporter_Factory create(Provider<CollectorApi> collectorApiProvider) {
    return new DeviceReporter_Factory(collectorApiProvider);
  }

  public static DeviceReporter newDeviceReporter(CollectorApi collectorApi) {
    return new DeviceReporter(collectorApi);
  }
}
