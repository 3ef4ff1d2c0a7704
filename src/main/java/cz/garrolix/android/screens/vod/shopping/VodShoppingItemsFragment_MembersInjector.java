/*
 * Fills the injectable fields of VodShoppingItemsFragment from three providers. injectMembers
 * resolves the style resource provider and the adapter at once with get(). It stores the presenter
 * Provider itself, so a presenter is only made when the fragment's createPresenter asks for one.
 * The static inject methods assign the fragment's package-private fields directly, which is why
 * those fields cannot be private, and each can be called on its own to set one field.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemsFragment_MembersInjector implements MembersInjector<VodShoppingItemsFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProvider;
  private final Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider;
  private final Provider<VodShoppingItemsAdapter> mAdapterProvider;

  public VodShoppingItemsFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider,
      Provider<VodShoppingItemsAdapter> mAdapterProvider) {
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mVodShoppingItemsPresenterProvider = mVodShoppingItemsPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory equal to the constructor; the providers are kept and only read in
   * injectMembers.
   */
  public static MembersInjector<VodShoppingItemsFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider,
      Provider<VodShoppingItemsAdapter> mAdapterProvider) {
    return new VodShoppingItemsFragment_MembersInjector(mStyledResourceProvider, mVodShoppingItemsPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(VodShoppingItemsFragment instance) {
    // Fields are filled in declaration order, so a failing get() leaves the later fields unset.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMVodShoppingItemsPresenterProvider(instance, mVodShoppingItemsPresenterProvider);
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMStyledResourceProvider(VodShoppingItemsFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodShoppingItemsPresenterProvider(VodShoppingItemsFragment instance,
      Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider) {
    instance.mVodShoppingItemsPresenterProvider = mVodShoppingItemsPresenterProvider;
  }

  public static void injectMAdapter(VodShoppingItemsFragment instance,
      VodShoppingItemsAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
