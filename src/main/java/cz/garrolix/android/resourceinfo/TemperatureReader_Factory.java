/*
 * Dagger factory for TemperatureReader. create returns the shared stateless factory instance,
 * while get, provideInstance and newTemperatureReader each construct a new reader.
 */
package cz.garrolix.android.resourceinfo;

import dagger.internal.Factory;

public final class TemperatureReader_Factory implements Factory<TemperatureReader> {
  private static final TemperatureReader_Factory INSTANCE = new TemperatureReader_Factory();

  @Override
  public TemperatureReader get() {
    return provideInstance();
  }

  public static TemperatureReader provideInstance() {
    return new TemperatureReader();
  }

  public static TemperatureReader_Factory create() {
    return INSTANCE;
  }

  public static TemperatureReader newTemperatureReader() {
    return new TemperatureReader();
  }
}
