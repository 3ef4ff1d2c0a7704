/*
 * Fills NotAllowedDialogFragment's resources, web-page helper and main-thread bus from Dagger
 * providers. injectMembers pulls one value from each provider in that order. It passes each value
 * to a static setter that writes the fragment's field directly, which needs the fields to be
 * non-private and this class to be in the same package. The providers are kept unchanged and are
 * asked again on every injection.
 */
package cz.garrolix.android.fragment;

import android.content.res.Resources;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotAllowedDialogFragment_MembersInjector implements MembersInjector<NotAllowedDialogFragment> {
  private final Provider<Resources> mResourcesProvider;
  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;
  private final Provider<MainThreadBus> mBusProvider;

  public NotAllowedDialogFragment_MembersInjector(Provider<Resources> mResourcesProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider, Provider<MainThreadBus> mBusProvider) {  
    this.mResourcesProvider = mResourcesProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Static factory. The providers are stored, not called, so no dependency is created until
   * injectMembers runs.
   */
  public static MembersInjector<NotAllowedDialogFragment> create(Provider<Resources> mResourcesProvider, Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider, Provider<MainThreadBus> mBusProvider) {
    return new NotAllowedDialogFragment_MembersInjector(mResourcesProvider, mWebPageOpenUiHelperProvider, mBusProvider);
  }

  @Override
  public void injectMembers(NotAllowedDialogFragment instance) {
    // Calling injectMembers again on the same fragment fetches fresh values and overwrites all
    // three fields.
    injectMResources(instance, mResourcesProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Each static setter assigns a single field and can be used on its own, without any providers.
   */
  public static void injectMResources(NotAllowedDialogFragment instance, Resources mResources) {
    instance.mResources = mResources;
  }

  public static void injectMWebPageOpenUiHelper(NotAllowedDialogFragment instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  public static void injectMBus(NotAllowedDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
