/*
 * Dagger factory for ConfigReporter. get asks the CollectorApi provider for an instance each time
 * it builds a reporter, so whether reporters share one CollectorApi depends on that provider's
 * scope; newConfigReporter skips the provider and uses the API it is given.
 */
package cz.garrolix.android.collector.reporter;

import cz.garrolix.android.collector.CollectorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigReporter_Factory implements Factory<ConfigReporter> {
  private final Provider<CollectorApi> mCollectorApiProvider;

  public ConfigReporter_Factory(Provider<CollectorApi> mCollectorApiProvider) {
    this.mCollectorApiProvider = mCollectorApiProvider;
  }

  @Override
  public ConfigReporter get() {
    return provideInstance(mCollectorApiProvider);
  }

  public static ConfigReporter provideInstance(Provider<CollectorApi> mCollectorApiProvider) {
    return new ConfigReporter(mCollectorApiProvider.get());
  }

  public static ConfigReporter_Factory create(Provider<CollectorApi> mCollectorApiProvider) {
    return new ConfigReporter_Factory(mCollectorApiProvider);
  }

  public static ConfigReporter newConfigReporter(CollectorApi collectorApi) {
    return new ConfigReporter(collectorApi);
  }
}
