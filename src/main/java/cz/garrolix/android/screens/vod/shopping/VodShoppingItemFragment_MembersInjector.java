/*
 * Fills the injectable fields of a VodShoppingItemFragment from three Dagger providers. The
 * constructor or create stores the providers, and injectMembers then writes each field through a
 * static helper. The string utility and the styled resource provider are resolved during
 * injection, while the presenter field gets the Provider itself, so the fragment asks it for a
 * presenter in createPresenter. The fragment marks its styled resource provider
 * @Named("activity"), so the provider passed here must supply that qualified binding; nothing in
 * this class checks that.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemFragment_MembersInjector implements MembersInjector<VodShoppingItemFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider;

  private final Provider<VodStringUtil> mVodStringUtilProvider;

  public VodShoppingItemFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider,
      Provider<VodStringUtil> mVodStringUtilProvider) {
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mVodShoppingItemPresenterProvider = mVodShoppingItemPresenterProvider;
    this.mVodStringUtilProvider = mVodStringUtilProvider;
  }

  public static MembersInjector<VodShoppingItemFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider,
      Provider<VodStringUtil> mVodStringUtilProvider) {
    return new VodShoppingItemFragment_MembersInjector(mStyledResourceProvider, mVodShoppingItemPresenterProvider, mVodStringUtilProvider);
  }

  public void injectMembers(VodShoppingItemFragment instance) {
    // get() runs on each injectMembers call, and its result depends on how the binding is scoped.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    // The Provider is handed over without calling get(), so presenter creation waits until the
    // fragment calls createPresenter.
    injectMVodShoppingItemPresenterProvider(instance, mVodShoppingItemPresenterProvider);
    injectMVodStringUtil(instance, mVodStringUtilProvider.get());
  }

  public static void injectMStyledResourceProvider(VodShoppingItemFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  /**
   * These helpers are public and static, so a component can set one field without building the
   * whole injector.
   */
  public static void injectMVodShoppingItemPresenterProvider(VodShoppingItemFragment instance,
      Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider) {
    instance.mVodShoppingItemPresenterProvider = mVodShoppingItemPresenterProvider;
  }

  public static void injectMVodStringUtil(VodShoppingItemFragment instance,
      VodStringUtil mVodStringUtil) {
    instance.mVodStringUtil = mVodStringUtil;
  }
}
