/*
 * Supplies AndroidVersionUtil objects for Dagger. create() always returns one shared, stateless
 * factory, and get() or either static method builds a new AndroidVersionUtil with no dependencies.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class AndroidVersionUtil_Factory implements Factory<AndroidVersionUtil> {
  /**
   * The factory holds no fields, so a single eager instance can serve every caller.
   */
  private static final AndroidVersionUtil_Factory INSTANCE = new AndroidVersionUtil_Factory();

  @Override
  public AndroidVersionUtil get() {
    return provideInstance();
  }

  public static AndroidVersionUtil provideInstance() {
    return new AndroidVersionUtil();
  }

  public static AndroidVersionUtil_Factory create() {
    return INSTANCE;
  }

  public static AndroidVersionUtil newAndroidVersionUtil() {
    return new AndroidVersionUtil();
  }
}
