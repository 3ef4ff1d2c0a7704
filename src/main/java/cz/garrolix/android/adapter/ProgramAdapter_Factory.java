/*
 * Supplies ProgramAdapter instances to Dagger. Its get method pulls the API client, inflater, bus
 * and style provider from four held providers and builds a new adapter on each call. The static
 * create method wraps providers in a factory, and newProgramAdapter builds the adapter from values
 * the caller already holds.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramAdapter_Factory implements Factory<ProgramAdapter> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  public ProgramAdapter_Factory(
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
  public ProgramAdapter get() {
    // Every call resolves all four providers again, so repeat calls build separate adapters unless
    // a scoped provider wraps this factory.
    return provideInstance(apiProvider, layoutInflaterProvider, busProvider, styledResourceProvider);
  }

  public static ProgramAdapter provideInstance(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    // Arguments follow the ProgramAdapter constructor order: API, inflater, bus, then style
    // provider; the style provider is the one the adapter receives as its activity-named
    // dependency.
    return new ProgramAdapter(apiProvider.get(), layoutInflaterProvider.get(), busProvider.get(), styledResourceProvider.get());
  }

  public static ProgramAdapter_Factory create(
      Provider<ApiCalls> apiProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MainThreadBus> busProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new ProgramAdapter_Factory(apiProvider, layoutInflaterProvider, busProvider, styledResourceProvider);
  }

  /**
   * Skips providers entirely; the caller must pass the same four dependencies in constructor
   * order.
   */
  public static ProgramAdapter newProgramAdapter(ApiCalls api, LayoutInflater layoutInflater, MainThreadBus bus, StyledResourceProvider styledResourceProvider) {
    return new ProgramAdapter(api, layoutInflater, bus, styledResourceProvider);
  }
}
