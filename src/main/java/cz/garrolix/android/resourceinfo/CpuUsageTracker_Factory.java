/*
 * Dagger factory for CpuUsageTracker that holds a CpuUsageReader provider and hands its result to
 * the tracker constructor.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpuUsageTracker_Factory implements Factory<CpuUsageTracker> {
  private final Provider<CpuUsageReader> cpuUsageReaderProvider;

  public CpuUsageTracker_Factory(Provider<CpuUsageReader> cpuUsageReaderProvider) {
    this.cpuUsageReaderProvider = cpuUsageReaderProvider;
  }

  @Override
  public CpuUsageTracker get() {
    return provideInstance(cpuUsageReaderProvider);
  }

  /**
   * Each call builds a new tracker, and each tracker keeps its own baseline counters. Whether the
   * reader is shared depends on what the supplied provider returns.
   */
  public static CpuUsageTracker provideInstance(Provider<CpuUsageReader> cpuUsageReaderProvider) {
    return new CpuUsageTracker(cpuUsageReaderProvider.get());
  }

  public static CpuUsageTracker_Factory create(Provider<CpuUsageReader> cpuUsageReaderProvider) {
    return new CpuUsageTracker_Factory(cpuUsageReaderProvider);
  }

  public static CpuUsageTracker newCpuUsageTracker(CpuUsageReader cpuUsageReader) {
    return new CpuUsageTracker(cpuUsageReader);
  }
}
