/*
 * Dagger factory for VodEntriesAdapter. It holds providers for the inflater, the validator and
 * Picasso, and get pulls one instance of each to call the constructor. The adapter has no injected
 * fields, so no members injection follows. create builds the factory, and newVodEntriesAdapter
 * calls the constructor with ready values.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.vod.util.Validator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesAdapter_Factory implements Factory<VodEntriesAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<Validator> validatorProvider;

  private final Provider<Picasso> mPicassoProvider;

  public VodEntriesAdapter_Factory(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Validator> validatorProvider,
      Provider<Picasso> mPicassoProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.validatorProvider = validatorProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public VodEntriesAdapter get() {
    return provideInstance(layoutInflaterProvider, validatorProvider, mPicassoProvider);
  }

  public static VodEntriesAdapter provideInstance(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Validator> validatorProvider,
      Provider<Picasso> mPicassoProvider) {
    // Each call creates a new adapter; whether one is reused depends on how the surrounding
    // component scopes this binding.
    return new VodEntriesAdapter(layoutInflaterProvider.get(), validatorProvider.get(), mPicassoProvider.get());
  }

  public static VodEntriesAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<Validator> validatorProvider,
      Provider<Picasso> mPicassoProvider) {
    return new VodEntriesAdapter_Factory(layoutInflaterProvider, validatorProvider, mPicassoProvider);
  }

  public static VodEntriesAdapter newVodEntriesAdapter(LayoutInflater layoutInflater,
      Validator validator, Picasso picasso) {
    return new VodEntriesAdapter(layoutInflater, validator, picasso);
  }
}
