/*
 * Supplies SimpleRepeatedTimer to Dagger through one shared factory instance. get, provideInstance
 * and newSimpleRepeatedTimer each construct a new timer with its no-argument constructor, so a
 * timer is never reused.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class SimpleRepeatedTimer_Factory implements Factory<SimpleRepeatedTimer> {
  private static final SimpleRepeatedTimer_Factory INSTANCE = new SimpleRepeatedTimer_Factory();

  @Override
  public SimpleRepeatedTimer get() {
    return provideInstance();
  }

  public static SimpleRepeatedTimer provideInstance() {
    return new SimpleRepeatedTimer();
  }

  public static SimpleRepeatedTimer_Factory create() {
    return INSTANCE;
  }

  public static SimpleRepeatedTimer newSimpleRepeatedTimer() {
    return new SimpleRepeatedTimer();
  }
}
