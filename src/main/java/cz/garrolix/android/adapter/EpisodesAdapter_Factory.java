/*
 * Supplies EpisodesAdapter instances to Dagger. Its get method draws one value from each of three
 * held providers and passes them to a new adapter, so every call builds a fresh adapter. The
 * static create method wraps three providers in a factory, and newEpisodesAdapter skips providers
 * for callers that already hold the dependencies.
 */
package cz.garrolix.android.adapter;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.util.TimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesAdapter_Factory implements Factory<EpisodesAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  public EpisodesAdapter_Factory(
      Provider<LayoutInflater> inflaterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    this.inflaterProvider = inflaterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.styledResourceProvider = styledResourceProvider;
  }

  @Override
  public EpisodesAdapter get() {
    // Providers are resolved again on every call, so this factory caches nothing; whether the
    // inflater or formatter is shared depends on how each provider was bound.
    return provideInstance(inflaterProvider, timeFormatterProvider, styledResourceProvider);
  }

  public static EpisodesAdapter provideInstance(
      Provider<LayoutInflater> inflaterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    // Arguments follow the EpisodesAdapter constructor order: inflater, time formatter, then
    // styled resources.
    return new EpisodesAdapter(inflaterProvider.get(), timeFormatterProvider.get(), styledResourceProvider.get());
  }

  public static EpisodesAdapter_Factory create(
      Provider<LayoutInflater> inflaterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new EpisodesAdapter_Factory(inflaterProvider, timeFormatterProvider, styledResourceProvider);
  }

  /**
   * Takes ready values instead of providers, so nothing is resolved lazily here.
   */
  public static EpisodesAdapter newEpisodesAdapter(LayoutInflater inflater, TimeFormatter timeFormatter, StyledResourceProvider styledResourceProvider) {
    return new EpisodesAdapter(inflater, timeFormatter, styledResourceProvider);
  }
}
