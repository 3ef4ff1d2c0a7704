/*
 * Dagger Factory for ConfigUtil, holding Providers for ConfigReporter and AppPreferences. create
 * only stores them. get and provideInstance resolve both and construct a new ConfigUtil on every
 * call, and newConfigUtil takes ready instances. The number of instances does not affect
 * deduplication, because that state lives in AppPreferences.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.collector.reporter.ConfigReporter;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUtil_Factory implements Factory<ConfigUtil> {
  private final Provider<ConfigReporter> configReporterProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  public ConfigUtil_Factory(
      Provider<ConfigReporter> configReporterProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    this.configReporterProvider = configReporterProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  @Override
  public ConfigUtil get() {
    return provideInstance(configReporterProvider, mAppPreferencesProvider);
  }

  public static ConfigUtil provideInstance(
      Provider<ConfigReporter> configReporterProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    // The order matches ConfigUtil's constructor, with the reporter first and the preferences
    // second; the types differ, so a swap is a compile error.
    return new ConfigUtil(configReporterProvider.get(), mAppPreferencesProvider.get());
  }

  public static ConfigUtil_Factory create(
      Provider<ConfigReporter> configReporterProvider,
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new ConfigUtil_Factory(configReporterProvider, mAppPreferencesProvider);
  }

  public static ConfigUtil newConfigUtil(
      ConfigReporter configReporter, AppPreferences appPreferences) {
    return new ConfigUtil(configReporter, appPreferences);
  }
}
