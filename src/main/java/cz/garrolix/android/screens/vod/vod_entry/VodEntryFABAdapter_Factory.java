/*
 * Builds VodEntryFABAdapter instances from two providers, a LayoutInflater and a
 * StyledResourceProvider. get() hands the stored providers to provideInstance, which pulls a value
 * from each one and passes both to the adapter's constructor, so every get() returns a new
 * adapter. create wraps the two providers in a factory, and newVodEntryFABAdapter skips providers
 * entirely and builds an adapter from values the caller already has.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntryFABAdapter_Factory implements Factory<VodEntryFABAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  public VodEntryFABAdapter_Factory(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.styledResourceProvider = styledResourceProvider;
  }

  @Override
  public VodEntryFABAdapter get() {
    return provideInstance(layoutInflaterProvider, styledResourceProvider);
  }

  /**
   * Each provider is asked once per call, inflater first, then the styled resources, matching the
   * constructor's parameter order.
   */
  public static VodEntryFABAdapter provideInstance(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new VodEntryFABAdapter(layoutInflaterProvider.get(), styledResourceProvider.get());
  }

  public static VodEntryFABAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new VodEntryFABAdapter_Factory(layoutInflaterProvider, styledResourceProvider);
  }

  public static VodEntryFABAdapter newVodEntryFABAdapter(LayoutInflater layoutInflater,
      StyledResourceProvider styledResourceProvider) {
    return new VodEntryFABAdapter(layoutInflater, styledResourceProvider);
  }
}
