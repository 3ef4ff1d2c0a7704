/*
 * Fills ApiUrlActivity's single injected field, mRestartWrapper, from the provider given to the
 * constructor. injectMembers takes a new value from the provider on each call and passes it to the
 * static setter, which writes the package-private field directly.
 */
package cz.garrolix.android.activity;

import cz.garrolix.android.core.util.RestartWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiUrlActivity_MembersInjector implements MembersInjector<ApiUrlActivity> {
  private final Provider<RestartWrapper> mRestartWrapperProvider;

  public ApiUrlActivity_MembersInjector(Provider<RestartWrapper> mRestartWrapperProvider) {
    this.mRestartWrapperProvider = mRestartWrapperProvider;
  }

  /**
   * Does the same as the constructor, typed as a MembersInjector.
   */
  public static MembersInjector<ApiUrlActivity> create(
      Provider<RestartWrapper> mRestartWrapperProvider) {
    return new ApiUrlActivity_MembersInjector(mRestartWrapperProvider);
  }

  @Override
  public void injectMembers(ApiUrlActivity instance) {
    injectMRestartWrapper(instance, mRestartWrapperProvider.get());
  }

  public static void injectMRestartWrapper(ApiUrlActivity instance, RestartWrapper mRestartWrapper) {
    instance.mRestartWrapper = mRestartWrapper;
  }
}
