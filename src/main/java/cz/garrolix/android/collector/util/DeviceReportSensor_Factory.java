/*
 * Implements dagger's Factory for DeviceReportSensor, building it from seven Providers held in
 * fields. get passes those fields to provideInstance, which calls each provider's get once, in
 * constructor argument order, and passes the results to the sensor constructor. create wraps a set
 * of providers in a new factory. newDeviceReportSensor builds a sensor straight from ready values
 * without touching any provider. Nothing is cached here, so each get yields a new sensor and asks
 * every provider again; whether two sensors share a ScheduledTask or reporter depends only on what
 * the providers return.
 */
package cz.garrolix.android.collector.util;

import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cz.garrolix.android.collector.reporter.DeviceReporter;
import cz.garrolix.android.resourceinfo.CpuUsageTracker;
import cz.garrolix.android.resourceinfo.TemperatureReader;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceReportSensor_Factory implements Factory<DeviceReportSensor> {
  /**
   * Each provider matches one constructor parameter of DeviceReportSensor and is only read, never
   * replaced, after construction.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ScheduledTask> scheduledTaskProvider;

  private final Provider<CpuUsageTracker> cpuUsageTrackerProvider;

  private final Provider<TemperatureReader> temperatureReaderProvider;

  private final Provider<DeviceReporter> deviceReportProvider;

  /**
   * The constructor only stores the providers; no dependency is fetched until get is called.
   */
  public DeviceReportSensor_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScheduledTask> scheduledTaskProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<TemperatureReader> temperatureReaderProvider,
      Provider<DeviceReporter> deviceReportProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.scheduledTaskProvider = scheduledTaskProvider;
    this.cpuUsageTrackerProvider = cpuUsageTrackerProvider;
    this.temperatureReaderProvider = temperatureReaderProvider;
    this.deviceReportProvider = deviceReportProvider;
  }

  /**
   * Each call builds a separate sensor, so stopping reporting on one cancels only the
   * ScheduledTask that instance received.
   */
  @Override
  public DeviceReportSensor get() {
    return provideInstance(
        connectivityManagerProvider,
        wifiManagerProvider,
        activityManagerProvider,
        scheduledTaskProvider,
        cpuUsageTrackerProvider,
        temperatureReaderProvider,
        deviceReportProvider);
  }

  /**
   * Static so the same wiring can be used without a factory instance; the provider order must
   * match the DeviceReportSensor constructor, since the values are passed by position.
   */
  public static DeviceReportSensor provideInstance(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScheduledTask> scheduledTaskProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<TemperatureReader> temperatureReaderProvider,
      Provider<DeviceReporter> deviceReportProvider) {
    return new DeviceReportSensor(
        connectivityManagerProvider.get(),
        wifiManagerProvider.get(),
        activityManagerProvider.get(),
        scheduledTaskProvider.get(),
        cpuUsageTrackerProvider.get(),
        temperatureReaderProvider.get(),
        deviceReportProvider.get());
  }

  /**
   * Gives the same result as the constructor; the factory itself holds no other state.
   */
  public static DeviceReportSensor_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ScheduledTask> scheduledTaskProvider,
      Provider<CpuUsageTracker> cpuUsageTrackerProvider,
      Provider<TemperatureReader> temperatureReaderProvider,
      Provider<DeviceReporter> deviceReportProvider) {
    return new DeviceReportSensor_Factory(
        connectivityManagerProvider,
        wifiManagerProvider,
        activityManagerProvider,
        scheduledTaskProvider,
        cpuUsageTrackerProvider,
        temperatureReaderProvider,
        deviceReportProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold every dependency; it calls the
   * same constructor as provideInstance.
   */
  public static DeviceReportSensor newDeviceReportSensor(
      ConnectivityManager connectivityManager,
      WifiManager wifiManager,
      ActivityManager activityManager,
      ScheduledTask scheduledTask,
      CpuUsageTracker cpuUsageTracker,
      TemperatureReader temperatureReader,
      DeviceReporter deviceReport) {
    return new DeviceReportSensor(
        connectivityManager,
        wifiManager,
        activityManager,
        scheduledTask,
        cpuUsageTracker,
        temperatureReader,
        deviceReport);
  }
}
