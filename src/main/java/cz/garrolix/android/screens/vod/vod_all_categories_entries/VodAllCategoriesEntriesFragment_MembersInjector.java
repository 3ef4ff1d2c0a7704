/*
 * Fills the two injectable fields of VodAllCategoriesEntriesFragment. injectMembers resolves the
 * adapter immediately with get(). It stores the presenter Provider as it is, so the fragment's
 * createPresenter obtains a presenter only when called. The static inject methods write the
 * fragment's package-private fields directly and can be used one at a time.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import cz.garrolix.android.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesFragment_MembersInjector implements MembersInjector<VodAllCategoriesEntriesFragment> {
  private final Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider;

  private final Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider;

  public VodAllCategoriesEntriesFragment_MembersInjector(
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider,
      Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider) {
    this.mVodAllCategoriesEntriesPresenterProvider = mVodAllCategoriesEntriesPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VodAllCategoriesEntriesFragment> create(
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider,
      Provider<VodAllCategoriesEntriesAdapter> mAdapterProvider) {
    return new VodAllCategoriesEntriesFragment_MembersInjector(mVodAllCategoriesEntriesPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VodAllCategoriesEntriesFragment instance) {
    // The presenter provider is set first and the adapter second, so if get() on the adapter
    // provider fails, the fragment still has its presenter provider.
    injectMVodAllCategoriesEntriesPresenterProvider(instance, mVodAllCategoriesEntriesPresenterProvider);
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMVodAllCategoriesEntriesPresenterProvider(
      VodAllCategoriesEntriesFragment instance,
      Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider) {
    instance.mVodAllCategoriesEntriesPresenterProvider = mVodAllCategoriesEntriesPresenterProvider;
  }

  public static void injectMAdapter(VodAllCategoriesEntriesFragment instance,
      VodAllCategoriesEntriesAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
