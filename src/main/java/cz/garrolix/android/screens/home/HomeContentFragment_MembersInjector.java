/*
 * Fills HomeContentFragment's injected fields from five providers held by the injector. create
 * builds an injector from those providers, and injectMembers assigns each field through its static
 * inject method, which can also be called on its own. The presenter field receives the provider
 * itself, so the fragment obtains presenters later on demand. The other four fields receive their
 * provider's current value, fetched once per injectMembers call.
 */
package cz.garrolix.android.screens.home;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeContentFragment_MembersInjector implements MembersInjector<HomeContentFragment> {
  private final Provider<HomeContentPresenter> mHomeContentPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  /**
   * Holds the provider for the fragment's activity-qualified StyledResourceProvider field; the
   * injector assigns whatever provider it was built with.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  public HomeContentFragment_MembersInjector(
      Provider<HomeContentPresenter> mHomeContentPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider) {
    this.mHomeContentPresenterProvider = mHomeContentPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static MembersInjector<HomeContentFragment> create(
      Provider<HomeContentPresenter> mHomeContentPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider) {
    return new HomeContentFragment_MembersInjector(
        mHomeContentPresenterProvider,
        mPicassoProvider,
        mFlavorCustomizationsProvider,
        mToastFactoryProvider,
        mStyledResourceProvider);
  }

  @Override
  public void injectMembers(HomeContentFragment instance) {
    // Passed unresolved, so no presenter is built during injection; the fragment calls get()
    // itself in createPresenter.
    injectMHomeContentPresenterProvider(instance, mHomeContentPresenterProvider);
    // These four values are read from their providers now and stored as plain references on the
    // fragment.
    injectMPicasso(instance, mPicassoProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
  }

  /**
   * The static setters write the fragment's package-private fields directly, which works only
   * because this class shares the fragment's package.
   */
  public static void injectMHomeContentPresenterProvider(
      HomeContentFragment instance,
      Provider<HomeContentPresenter> mHomeContentPresenterProvider) {
    instance.mHomeContentPresenterProvider = mHomeContentPresenterProvider;
  }

  public static void injectMPicasso(HomeContentFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMFlavorCustomizations(
      HomeContentFragment instance, FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMToastFactory(HomeContentFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMStyledResourceProvider(
      HomeContentFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }
}
