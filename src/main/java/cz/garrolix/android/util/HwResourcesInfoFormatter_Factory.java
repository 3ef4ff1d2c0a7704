/*
 * Dagger Factory for HwResourcesInfoFormatter. Since the formatter has no dependencies, create
 * returns the single static INSTANCE, while get, provideInstance and newHwResourcesInfoFormatter
 * build a new formatter, with its own DecimalFormat, on every call.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class HwResourcesInfoFormatter_Factory implements Factory<HwResourcesInfoFormatter> {
  private static final HwResourcesInfoFormatter_Factory INSTANCE =
      new HwResourcesInfoFormatter_Factory();

  @Override
  public HwResourcesInfoFormatter get() {
    return provideInstance();
  }

  public static HwResourcesInfoFormatter provideInstance() {
    return new HwResourcesInfoFormatter();
  }

  public static HwResourcesInfoFormatter_Factory create() {
    return INSTANCE;
  }

  public static HwResourcesInfoFormatter newHwResourcesInfoFormatter() {
    return new HwResourcesInfoFormatter();
  }
}
