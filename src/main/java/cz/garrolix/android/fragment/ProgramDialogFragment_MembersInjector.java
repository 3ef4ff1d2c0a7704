/*
 * Fills the three injected fields of ProgramDialogFragment from providers. injectMembers takes one
 * value from each provider and writes it straight into the fragment's package-private field
 * through the static inject methods. The providers are fixed at construction, and every
 * injectMembers call asks them again, so whether instances are shared depends on each provider's
 * scope.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDialogFragment_MembersInjector implements MembersInjector<ProgramDialogFragment> {
  private final Provider<ApiCalls> mApiProvider;
  private final Provider<MainThreadBus> mBusProvider;
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  public ProgramDialogFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider) {  
    this.mApiProvider = mApiProvider;
    this.mBusProvider = mBusProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static MembersInjector<ProgramDialogFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<StyledResourceProvider> mStyledResourceProvider) {  
      return new ProgramDialogFragment_MembersInjector(mApiProvider, mBusProvider, mStyledResourceProvider);
  }

  @Override
  public void injectMembers(ProgramDialogFragment instance) {  
    injectMApi(instance, mApiProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
  }

  /**
   * These static setters write a single field directly. They work because the fields are
   * package-private and this class is in the same package.
   */
  public static void injectMApi(ProgramDialogFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMBus(ProgramDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMStyledResourceProvider(ProgramDialogFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }
}
