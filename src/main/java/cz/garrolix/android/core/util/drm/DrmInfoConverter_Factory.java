/*
 * Supplies DrmInfoConverter to Dagger through one shared, stateless factory instance; every path
 * ends in the no-argument constructor, so each call creates a new converter.
 */
package cz.garrolix.android.core.util.drm;

import dagger.internal.Factory;

public final class DrmInfoConverter_Factory implements Factory<DrmInfoConverter> {
  private static final DrmInfoConverter_Factory INSTANCE = new DrmInfoConverter_Factory();

  @Override
  public DrmInfoConverter get() {
    return provideInstance();
  }

  public static DrmInfoConverter provideInstance() {
    return new DrmInfoConverter();
  }

  public static DrmInfoConverter_Factory create() {
    return INSTANCE;
  }

  public static DrmInfoConverter newDrmInfoConverter() {
    return new DrmInfoConverter();
  }
}
