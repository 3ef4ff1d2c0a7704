/*
 * Dagger Factory for LongClickListener, with one Provider for its ScheduledTask. create stores the
 * provider. get and provideInstance resolve it and build a new LongClickListener each time, so
 * each listener gets whatever ScheduledTask the provider returns. newLongClickListener takes a
 * task directly.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.utils.ScheduledTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongClickListener_Factory implements Factory<LongClickListener> {
  private final Provider<ScheduledTask> checkTouchTaskProvider;

  public LongClickListener_Factory(Provider<ScheduledTask> checkTouchTaskProvider) {
    this.checkTouchTaskProvider = checkTouchTaskProvider;
  }

  @Override
  public LongClickListener get() {
    return provideInstance(checkTouchTaskProvider);
  }

  public static LongClickListener provideInstance(Provider<ScheduledTask> checkTouchTaskProvider) {
    // Every touch listener of this instance schedules on and cancels the task passed here.
    return new LongClickListener(checkTouchTaskProvider.get());
  }

  public static LongClickListener_Factory create(Provider<ScheduledTask> checkTouchTaskProvider) {
    return new LongClickListener_Factory(checkTouchTaskProvider);
  }

  public static LongClickListener newLongClickListener(ScheduledTask task) {
    return new LongClickListener(task);
  }
}
