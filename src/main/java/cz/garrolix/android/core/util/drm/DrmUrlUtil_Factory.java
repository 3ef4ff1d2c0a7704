/*
 * Dagger Factory for DrmUrlUtil that holds one provider for each of its two dependencies. get()
 * and provideInstance() ask each provider once and pass the results to the package-private
 * constructor, while newDrmUrlUtil takes ready instances. create() builds a new factory on every
 * call, unlike the stateless factories in this package, which reuse one instance.
 */
package cz.garrolix.android.core.util.drm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmUrlUtil_Factory implements Factory<DrmUrlUtil> {
  private final Provider<DrmUrlBuilder> drmUrlBuilderProvider;

  private final Provider<DrmUrlUtil.DeviceIdProvider> deviceIdProvider;

  public DrmUrlUtil_Factory(
      Provider<DrmUrlBuilder> drmUrlBuilderProvider,
      Provider<DrmUrlUtil.DeviceIdProvider> deviceIdProvider) {
    this.drmUrlBuilderProvider = drmUrlBuilderProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public DrmUrlUtil get() {
    return provideInstance(drmUrlBuilderProvider, deviceIdProvider);
  }

  public static DrmUrlUtil provideInstance(
      Provider<DrmUrlBuilder> drmUrlBuilderProvider,
      Provider<DrmUrlUtil.DeviceIdProvider> deviceIdProvider) {
    // The providers are asked at construction time, so each new DrmUrlUtil gets whatever instances
    // they hand out at that moment.
    return new DrmUrlUtil(drmUrlBuilderProvider.get(), deviceIdProvider.get());
  }

  public static DrmUrlUtil_Factory create(
      Provider<DrmUrlBuilder> drmUrlBuilderProvider,
      Provider<DrmUrlUtil.DeviceIdProvider> deviceIdProvider) {
    return new DrmUrlUtil_Factory(drmUrlBuilderProvider, deviceIdProvider);
  }

  public static DrmUrlUtil newDrmUrlUtil(
      DrmUrlBuilder drmUrlBuilder, DrmUrlUtil.DeviceIdProvider deviceIdProvider) {
    return new DrmUrlUtil(drmUrlBuilder, deviceIdProvider);
  }
}
