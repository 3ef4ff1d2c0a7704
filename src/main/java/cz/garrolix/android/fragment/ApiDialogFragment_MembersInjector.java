/*
 * Dagger MembersInjector that fills the mRestartWrapper field of an ApiDialogFragment from the
 * Provider given at construction, calling that provider's get() once per injectMembers call.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiDialogFragment_MembersInjector implements MembersInjector<ApiDialogFragment> {
  private final Provider<RestartWrapper> mRestartWrapperProvider;

  public ApiDialogFragment_MembersInjector(
      Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  public static MembersInjector<ApiDialogFragment> create(
      Provider<RestartWrapper> mRestartWrapperProvider) {
    return new ApiDialogFragment_MembersInjector(mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(ApiDialogFragment instance) {
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so it works only while mRestartWrapper stays visible to this
   * package.
   */
  public static void injectMRestartWrapper(
      ApiDialogFragment instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
