/*
 * Supplies ScheduledTask objects for Dagger. create() returns one shared, stateless factory, and
 * get() or either static method builds a new ScheduledTask each time, so instances from here never
 * share timers.
 */
package cz.garrolix.android.utils;

import dagger.internal.Factory;

public final class ScheduledTask_Factory implements Factory<ScheduledTask> {
  private static final ScheduledTask_Factory INSTANCE = new ScheduledTask_Factory();

  @Override
  public ScheduledTask get() {  
    return provideInstance();
  }

  public static ScheduledTask provideInstance() {  
    return new ScheduledTask();
  }

  public static ScheduledTask_Factory create() {  
    return INSTANCE;
  }

  public static ScheduledTask newScheduledTask() {  
    return new ScheduledTask();
  }
}
