/*
 * Dagger Factory for AppVersionUtil. Since there are no dependencies, create returns one stateless
 * INSTANCE, while get, provideInstance and newAppVersionUtil each construct a new AppVersionUtil
 * per call.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class AppVersionUtil_Factory implements Factory<AppVersionUtil> {
  private static final AppVersionUtil_Factory INSTANCE = new AppVersionUtil_Factory();

  @Override
  public AppVersionUtil get() {
    return provideInstance();
  }

  public static AppVersionUtil provideInstance() {
    return new AppVersionUtil();
  }

  public static AppVersionUtil_Factory create() {
    return INSTANCE;
  }

  public static AppVersionUtil newAppVersionUtil() {
    return new AppVersionUtil();
  }
}
