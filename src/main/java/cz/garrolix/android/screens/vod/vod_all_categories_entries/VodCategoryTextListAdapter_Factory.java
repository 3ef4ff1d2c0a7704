/*
 * Dagger factory that builds VodCategoryTextListAdapter from three providers. get delegates to
 * provideInstance, which pulls each dependency, calls the constructor and then sets the inflater
 * field again through the members injector, because that field also carries @Inject. create wraps
 * the providers in a factory. newVodCategoryTextListAdapter calls the constructor with ready
 * values and skips field injection.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_Factory implements Factory<VodCategoryTextListAdapter> {
  /**
   * A single provider serves both the constructor parameter and the injected inflater field.
   */
  private final Provider<LayoutInflater> mInflaterAndInflaterProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<String> allCategoriesStrProvider;

  public VodCategoryTextListAdapter_Factory(
      Provider<LayoutInflater> mInflaterAndInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<String> allCategoriesStrProvider) {
    this.mInflaterAndInflaterProvider = mInflaterAndInflaterProvider;
    this.styledResourceProvider = styledResourceProvider;
    this.allCategoriesStrProvider = allCategoriesStrProvider;
  }

  @Override
  public VodCategoryTextListAdapter get() {
    return provideInstance(mInflaterAndInflaterProvider, styledResourceProvider, allCategoriesStrProvider);
  }

  public static VodCategoryTextListAdapter provideInstance(
      Provider<LayoutInflater> mInflaterAndInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<String> allCategoriesStrProvider) {
    // The inflater provider is asked twice, so the field keeps the second instance. With an
    // unscoped binding, that instance may differ from the one given to the constructor.
    VodCategoryTextListAdapter instance = new VodCategoryTextListAdapter(mInflaterAndInflaterProvider.get(), styledResourceProvider.get(), allCategoriesStrProvider.get());
    VodCategoryTextListAdapter_MembersInjector.injectMInflater(instance, mInflaterAndInflaterProvider.get());
    return instance;
  }

  public static VodCategoryTextListAdapter_Factory create(
      Provider<LayoutInflater> mInflaterAndInflaterProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<String> allCategoriesStrProvider) {
    return new VodCategoryTextListAdapter_Factory(mInflaterAndInflaterProvider, styledResourceProvider, allCategoriesStrProvider);
  }

  /**
   * Skips field injection, so only the constructor's assignment sets the inflater.
   */
  public static VodCategoryTextListAdapter newVodCategoryTextListAdapter(LayoutInflater l,
      StyledResourceProvider styledResourceProvider, String allCategoriesStr) {
    return new VodCategoryTextListAdapter(l, styledResourceProvider, allCategoriesStr);
  }
}
