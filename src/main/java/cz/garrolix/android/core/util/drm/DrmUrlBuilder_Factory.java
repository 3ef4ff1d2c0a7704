/*
 * Supplies DrmUrlBuilder to Dagger through one shared, stateless factory instance; every path
 * calls the no-argument constructor, so each call returns a new builder.
 */
package cz.garrolix.android.core.util.drm;

import dagger.internal.Factory;

public final class DrmUrlBuilder_Factory implements Factory<DrmUrlBuilder> {
  private static final DrmUrlBuilder_Factory INSTANCE = new DrmUrlBuilder_Factory();

  @Override
  public DrmUrlBuilder get() {
    return provideInstance();
  }

  public static DrmUrlBuilder provideInstance() {
    return new DrmUrlBuilder();
  }

  public static DrmUrlBuilder_Factory create() {
    return INSTANCE;
  }

  public static DrmUrlBuilder newDrmUrlBuilder() {
    return new DrmUrlBuilder();
  }
}
