/*
 * Builds VodAllCategoriesEntriesAdapter for the dependency graph. get delegates to
 * provideInstance, which constructs the adapter with a Context and then injects two fields. The
 * layout inflater is resolved at once. The VodEntriesAdapter provider is kept as a Provider, so
 * getView can ask it for a nested adapter for each row. The factory keeps no instance, so each
 * get() builds a new adapter.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.view.LayoutInflater;

import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesAdapter_Factory implements Factory<VodAllCategoriesEntriesAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> mInflaterProvider;

  private final Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;

  public VodAllCategoriesEntriesAdapter_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    this.contextProvider = contextProvider;
    this.mInflaterProvider = mInflaterProvider;
    this.mVodCategoryEntriesAdapterProvider = mVodCategoryEntriesAdapterProvider;
  }

  @Override
  public VodAllCategoriesEntriesAdapter get() {
    return provideInstance(contextProvider, mInflaterProvider, mVodCategoryEntriesAdapterProvider);
  }

  public static VodAllCategoriesEntriesAdapter provideInstance(Provider<Context> contextProvider,
      Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    // The constructor runs first and field injection after it, so the fields stay null until both
    // inject calls have run.
    VodAllCategoriesEntriesAdapter instance = new VodAllCategoriesEntriesAdapter(contextProvider.get());
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMInflater(instance, mInflaterProvider.get());
    VodAllCategoriesEntriesAdapter_MembersInjector.injectMVodCategoryEntriesAdapterProvider(instance, mVodCategoryEntriesAdapterProvider);
    return instance;
  }

  public static VodAllCategoriesEntriesAdapter_Factory create(
      Provider<Context> contextProvider, Provider<LayoutInflater> mInflaterProvider,
      Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider) {
    return new VodAllCategoriesEntriesAdapter_Factory(contextProvider, mInflaterProvider, mVodCategoryEntriesAdapterProvider);
  }

  /**
   * Builds the adapter with only a context, so mInflater and the nested adapter provider stay null
   * unless injected afterwards; getView needs both.
   */
  public static VodAllCategoriesEntriesAdapter newVodAllCategoriesEntriesAdapter(Context context) {
    return new VodAllCategoriesEntriesAdapter(context);
  }
}
