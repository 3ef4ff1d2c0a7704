/*
 * Dagger factory for CpuUsageReader. create returns one shared, stateless factory instance, while
 * get, provideInstance and newCpuUsageReader each construct a new reader.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

public final class CpuUsageReader_Factory implements Factory<CpuUsageReader> {
  private static final CpuUsageReader_Factory INSTANCE = new CpuUsageReader_Factory();

  @Override
  public CpuUsageReader get() {
    return provideInstance();
  }

  public static CpuUsageReader provideInstance() {
    return new CpuUsageReader();
  }

  public static CpuUsageReader_Factory create() {
    return INSTANCE;
  }

  public static CpuUsageReader newCpuUsageReader() {
    return new CpuUsageReader();
  }
}
