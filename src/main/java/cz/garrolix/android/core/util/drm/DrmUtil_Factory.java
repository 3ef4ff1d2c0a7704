/*
 * Dagger Factory for DrmUtil that keeps one provider for each constructor argument. get() and
 * provideInstance() resolve all four providers each time they build a new instance, while
 * newDrmUtil builds one from instances the caller already holds. create() wraps the given
 * providers in a new factory on every call.
 */
package cz.garrolix.android.core.util.drm;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmUtil_Factory implements Factory<DrmUtil> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<DrmPreferences> drmPreferencesProvider;

  private final Provider<DrmInfoConverter> drmInfoConverterProvider;

  private final Provider<String> drmTypeProvider;

  public DrmUtil_Factory(
      Provider<ApiCalls> apiCallsProvider,
      Provider<DrmPreferences> drmPreferencesProvider,
      Provider<DrmInfoConverter> drmInfoConverterProvider,
      Provider<String> drmTypeProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.drmPreferencesProvider = drmPreferencesProvider;
    this.drmInfoConverterProvider = drmInfoConverterProvider;
    this.drmTypeProvider = drmTypeProvider;
  }

  @Override
  public DrmUtil get() {
    return provideInstance(apiCallsProvider, drmPreferencesProvider, drmInfoConverterProvider, drmTypeProvider);
  }

  public static DrmUtil provideInstance(
      Provider<ApiCalls> apiCallsProvider,
      Provider<DrmPreferences> drmPreferencesProvider,
      Provider<DrmInfoConverter> drmInfoConverterProvider,
      Provider<String> drmTypeProvider) {
    // Arguments are resolved in constructor order (api, preferences, converter, drm type); a
    // provider that creates new objects on each get yields separate dependencies for every DrmUtil
    // built here.
    return new DrmUtil(apiCallsProvider.get(), drmPreferencesProvider.get(), drmInfoConverterProvider.get(), drmTypeProvider.get());
  }

  public static DrmUtil_Factory create(
      Provider<ApiCalls> apiCallsProvider,
      Provider<DrmPreferences> drmPreferencesProvider,
      Provider<DrmInfoConverter> drmInfoConverterProvider,
      Provider<String> drmTypeProvider) {
    return new DrmUtil_Factory(apiCallsProvider, drmPreferencesProvider, drmInfoConverterProvider, drmTypeProvider);
  }

  /**
   * Builds a DrmUtil directly from the given instances, without any provider; a null drmType is
   * passed through unchanged.
   */
  public static DrmUtil newDrmUtil(ApiCalls api, DrmPreferences drmPreferences,
      DrmInfoConverter drmInfoConverter, String drmType) {
    return new DrmUtil(api, drmPreferences, drmInfoConverter, drmType);
  }
}
