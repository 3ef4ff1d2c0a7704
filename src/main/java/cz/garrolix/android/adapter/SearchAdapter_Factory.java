/*
 * Builds SearchAdapter instances for Dagger. It keeps one Provider per constructor dependency, and
 * each get pulls a value from every provider and passes them to the constructor. The static create
 * and newSearchAdapter methods build the same object from providers or from ready values.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
  private final Provider<ApiCalls> apiProvider;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<MainThreadBus> busProvider;
  private final Provider<StyledResourceProvider> styledResourceProvider;

  public SearchAdapter_Factory(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    this.apiProvider = apiProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.busProvider = busProvider;
    this.styledResourceProvider = styledResourceProvider;
  }

  @Override
  public SearchAdapter get() {
    // Each call builds a new adapter, and the factory itself caches nothing.
    return provideInstance(apiProvider, layoutInflaterProvider, busProvider, styledResourceProvider);
  }

  public static SearchAdapter provideInstance(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    // Arguments follow the constructor order: api, inflater, bus, then the styled resource
    // provider.
    return new SearchAdapter(apiProvider.get(), layoutInflaterProvider.get(), busProvider.get(), styledResourceProvider.get());
  }

  public static SearchAdapter_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new SearchAdapter_Factory(apiProvider, layoutInflaterProvider, busProvider, styledResourceProvider);
  }

  public static SearchAdapter newSearchAdapter(
      ApiCalls api, LayoutInflater layoutInflater, MainThreadBus bus, StyledResourceProvider styledResourceProvider) {
    // Skips providers entirely for callers that already hold the four dependencies.
    return new SearchAdapter(api, layoutInflater, bus, styledResourceProvider);
  }
}
