/*
 * Builds VodShoppingItemsAdapter instances for Dagger from a LayoutInflater provider and a
 * VodStringUtil provider. get() resolves both providers and builds a new adapter on every call,
 * and the factory caches nothing. provideInstance and newVodShoppingItemsAdapter offer the same
 * construction to callers that already hold providers or plain values.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.view.LayoutInflater;

import cz.garrolix.android.util.VodStringUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodShoppingItemsAdapter_Factory implements Factory<VodShoppingItemsAdapter> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<VodStringUtil> vodStringUtilProvider;

  public VodShoppingItemsAdapter_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<VodStringUtil> vodStringUtilProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.vodStringUtilProvider = vodStringUtilProvider;
  }

  @Override
  public VodShoppingItemsAdapter get() {
    // Each call returns a new adapter, so any sharing must come from a scoped binding that wraps
    // this factory.
    return provideInstance(layoutInflaterProvider, vodStringUtilProvider);
  }

  public static VodShoppingItemsAdapter provideInstance(
      Provider<LayoutInflater> layoutInflaterProvider, Provider<VodStringUtil> vodStringUtilProvider) {
    return new VodShoppingItemsAdapter(layoutInflaterProvider.get(), vodStringUtilProvider.get());
  }

  public static VodShoppingItemsAdapter_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider, Provider<VodStringUtil> vodStringUtilProvider) {
    return new VodShoppingItemsAdapter_Factory(layoutInflaterProvider, vodStringUtilProvider);
  }

  public static VodShoppingItemsAdapter newVodShoppingItemsAdapter(LayoutInflater layoutInflater,
      VodStringUtil vodStringUtil) {
    return new VodShoppingItemsAdapter(layoutInflater, vodStringUtil);
  }
}
