/*
 * Fills BaseApplication's injected fields: the instance keeps one provider per field, and
 * injectMembers reads one value from each and assigns it through the static inject helpers. The
 * helpers write the fields directly, which works because those fields have package access and this
 * class is in the same package. The static helpers can also be called alone to set a single field,
 * for example in tests.
 */
package cz.garrolix.android;

import cz.garrolix.android.collector.CollectorApi;
import cz.garrolix.android.collector.util.DeviceReportSensor;
import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.CollectorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<SessionData> mSessionDataProvider;

  private final Provider<BaseApplication.CrashHandler> mCrashHandlerProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CollectorApi> mCollectorApiProvider;

  private final Provider<CollectorPreferences> mCollectorPreferencesProvider;

  private final Provider<DeviceReportSensor> mDeviceReportSensorProvider;

  public BaseApplication_MembersInjector(
      Provider<SessionData> mSessionDataProvider,
      Provider<BaseApplication.CrashHandler> mCrashHandlerProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider) {
    this.mSessionDataProvider = mSessionDataProvider;
    this.mCrashHandlerProvider = mCrashHandlerProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mCollectorApiProvider = mCollectorApiProvider;
    this.mCollectorPreferencesProvider = mCollectorPreferencesProvider;
    this.mDeviceReportSensorProvider = mDeviceReportSensorProvider;
  }

  /**
   * Builds an injector holding the six providers as given; nothing is read from them until
   * injectMembers runs.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<SessionData> mSessionDataProvider,
      Provider<BaseApplication.CrashHandler> mCrashHandlerProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CollectorApi> mCollectorApiProvider,
      Provider<CollectorPreferences> mCollectorPreferencesProvider,
      Provider<DeviceReportSensor> mDeviceReportSensorProvider) {
    return new BaseApplication_MembersInjector(
        mSessionDataProvider,
        mCrashHandlerProvider,
        mAppPreferencesProvider,
        mCollectorApiProvider,
        mCollectorPreferencesProvider,
        mDeviceReportSensorProvider);
  }

  /**
   * Takes exactly one value from each provider per call, so providers that return new objects
   * yield fresh ones on every injection; the six assignments are independent, so their order does
   * not matter.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    injectMSessionData(instance, mSessionDataProvider.get());
    injectMCrashHandler(instance, mCrashHandlerProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMCollectorApi(instance, mCollectorApiProvider.get());
    injectMCollectorPreferences(instance, mCollectorPreferencesProvider.get());
    injectMDeviceReportSensor(instance, mDeviceReportSensorProvider.get());
  }

  public static void injectMSessionData(BaseApplication instance, SessionData mSessionData) {
    instance.mSessionData = mSessionData;
  }

  /**
   * Takes Object and casts, so passing anything other than a CrashHandler throws
   * ClassCastException here.
   */
  public static void injectMCrashHandler(BaseApplication instance, Object mCrashHandler) {
    instance.mCrashHandler = (BaseApplication.CrashHandler) mCrashHandler;
  }

  public static void injectMAppPreferences(BaseApplication instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMCollectorApi(BaseApplication instance, CollectorApi mCollectorApi) {
    instance.mCollectorApi = mCollectorApi;
  }

  public static void injectMCollectorPreferences(
      BaseApplication instance, CollectorPreferences mCollectorPreferences) {
    instance.mCollectorPreferences = mCollectorPreferences;
  }

  public static void injectMDeviceReportSensor(
      BaseApplication instance, DeviceReportSensor mDeviceReportSensor) {
    instance.mDeviceReportSensor = mDeviceReportSensor;
  }
}
