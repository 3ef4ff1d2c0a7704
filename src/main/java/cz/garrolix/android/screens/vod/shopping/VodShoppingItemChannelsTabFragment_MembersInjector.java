/*
 * Fills the injectable fields of a VodShoppingItemChannelsTabFragment from three Dagger providers.
 * The constructor or create stores the providers, and injectMembers then writes each field through
 * a static helper. The helpers are public and static, so a component can also set one field
 * without this object. The styled resource provider and the adapter are resolved during injection,
 * but the presenter field receives the Provider itself, so the fragment chooses when to ask it for
 * a presenter.
 */
package cz.garrolix.android.screens.vod.shopping;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodShoppingItemChannelsTabFragment_MembersInjector implements MembersInjector<VodShoppingItemChannelsTabFragment> {
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  private final Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider;

  private final Provider<VodShoppingItemChannelAdapter> mAdapterProvider;

  public VodShoppingItemChannelsTabFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider,
      Provider<VodShoppingItemChannelAdapter> mAdapterProvider) {
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<VodShoppingItemChannelsTabFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider,
      Provider<VodShoppingItemChannelAdapter> mAdapterProvider) {
    return new VodShoppingItemChannelsTabFragment_MembersInjector(mStyledResourceProvider, mPresenterProvider, mAdapterProvider);
  }

  public void injectMembers(VodShoppingItemChannelsTabFragment instance) {
    // get() is called again on every injectMembers call, and whether that returns a shared or a
    // new object depends on the binding behind the provider.
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    // The Provider is handed over as is, and get() is not called on it here, so no presenter is
    // requested at injection time.
    injectMPresenterProvider(instance, mPresenterProvider);
    // The adapter is resolved at injection time, unlike the presenter.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMStyledResourceProvider(VodShoppingItemChannelsTabFragment instance,
      StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMPresenterProvider(VodShoppingItemChannelsTabFragment instance,
      Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider) {
    instance.mPresenterProvider = mPresenterProvider;
  }

  public static void injectMAdapter(VodShoppingItemChannelsTabFragment instance,
      VodShoppingItemChannelAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
