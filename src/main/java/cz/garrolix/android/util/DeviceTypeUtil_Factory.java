/*
 * Dagger Factory for DeviceTypeUtil. Since there are no dependencies, create hands out one
 * stateless INSTANCE, while get, provideInstance and newDeviceTypeUtil construct a new
 * DeviceTypeUtil on each call.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class DeviceTypeUtil_Factory implements Factory<DeviceTypeUtil> {
  private static final DeviceTypeUtil_Factory INSTANCE = new DeviceTypeUtil_Factory();

  @Override
  public DeviceTypeUtil get() {
    return provideInstance();
  }

  public static DeviceTypeUtil provideInstance() {
    return new DeviceTypeUtil();
  }

  public static DeviceTypeUtil_Factory create() {
    return INSTANCE;
  }

  public static DeviceTypeUtil newDeviceTypeUtil() {
    return new DeviceTypeUtil();
  }
}
