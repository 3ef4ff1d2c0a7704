/*
 * Dagger Factory for VodShoppingItemChannelAdapter, supplying a LayoutInflater and a Picasso
 * instance from providers.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemChannelAdapter_Factory implements Factory<VodShoppingItemChannelAdapter> {
  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Providers are kept as given, and none is called until get.
   */
  public VodShoppingItemChannelAdapter_Factory(Provider<LayoutInflater> inflaterProvider, Provider<Picasso> picassoProvider) {
    this.inflaterProvider = inflaterProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public VodShoppingItemChannelAdapter get() {
    // Every call reads both providers and builds a new adapter, so two callers never share one.
    return provideInstance(inflaterProvider, picassoProvider);
  }

  public static VodShoppingItemChannelAdapter provideInstance(Provider<LayoutInflater> inflaterProvider, Provider<Picasso> picassoProvider) {
    return new VodShoppingItemChannelAdapter(inflaterProvider.get(), picassoProvider.get());
  }

  /**
   * Stores the providers without calling them or checking them for null.
   */
  public static VodShoppingItemChannelAdapter_Factory create(Provider<LayoutInflater> inflaterProvider, Provider<Picasso> picassoProvider) {
    return new VodShoppingItemChannelAdapter_Factory(inflaterProvider, picassoProvider);
  }

  /**
   * Calls the package-private constructor directly with ready values, bypassing the providers.
   */
  public static VodShoppingItemChannelAdapter newVodShoppingItemChannelAdapter(LayoutInflater inflater, Picasso picasso) {
    return new VodShoppingItemChannelAdapter(inflater, picasso);
  }
}
