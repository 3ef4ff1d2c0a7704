/*
 * Supplies TimeFormatter objects through Dagger's Factory interface. create() always hands out the
 * one shared factory, and every get() or static call builds a new TimeFormatter.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class TimeFormatter_Factory implements Factory<TimeFormatter> {
  private static final TimeFormatter_Factory INSTANCE = new TimeFormatter_Factory();

  @Override
  public TimeFormatter get() {
    return provideInstance();
  }

  public static TimeFormatter provideInstance() {
    return new TimeFormatter();
  }

  public static TimeFormatter_Factory create() {
    return INSTANCE;
  }

  public static TimeFormatter newTimeFormatter() {
    return new TimeFormatter();
  }
}
