/*
 * Fills the two injected fields of a VodAllCategoriesEntriesAdapter from the providers it was
 * created with. The inflater field gets one instance, taken from its provider at injection time.
 * The other field gets the VodEntriesAdapter provider object itself, so the adapter can ask it for
 * entries adapters later, one per get call.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_MembersInjector implements MembersInjector<VodAllCategoriesEntriesAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  /**
   * Holds a provider, not an adapter; it is handed over to the adapter unchanged.
   */
  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider;

  public VodAllCategoriesEntriesAdapter_MembersInjector(
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProviderProvider = mVodCategoryEntriesAdapterProviderProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<VodAllCategoriesEntriesAdapter> create(
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProviderProvider) {
    return new VodAllCategoriesEntriesAdapter_MembersInjector(mInflaterProvider, mVodCategoryEntriesAdapterProviderProvider);
  }

  @Override
  public void injectMembers(VodAllCategoriesEntriesAdapter instance) {
    // The inflater is resolved now, with one get call per injection.
    injectMInflater(instance, mInflaterProvider.get());
    // The provider is passed as is and not called, so no VodEntriesAdapter is created here.
    injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProviderProvider);
  }

  /**
   * Static setters let one field be set without building a full injector.
   */
  public static void injectMInflater(VodAllCategoriesEntriesAdapter instance, LayoutInflater mInflater) {
    instance.mInflater = mInflater;
  }

  public static void injectMVodCategoryEntriesAdapterProvider(VodAllCategoriesEntriesAdapter instance, Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    instance.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
  }
}
