/*
 * Sets the four injected fields of NewEpgFragment from Dagger providers. injectMembers takes one
 * value from each provider, in the order bus, API, styled resources, refresh task. It hands each
 * value to a static setter that assigns the matching field on the fragment. Each call to
 * injectMembers asks every provider again, so whether the fragment gets a shared or a fresh object
 * depends on how each provider is bound.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEpgFragment_MembersInjector implements MembersInjector<NewEpgFragment> {
  private final Provider<MainThreadBus> mBusProvider;
  private final Provider<ApiCalls> mApiProvider;
  private final Provider<StyledResourceProvider> mStyledResourceProvider;
  private final Provider<ScheduledTask> mRefreshTaskProvider;

  public NewEpgFragment_MembersInjector(Provider<MainThreadBus> mBusProvider, Provider<ApiCalls> mApiProvider, Provider<StyledResourceProvider> mStyledResourceProvider, Provider<ScheduledTask> mRefreshTaskProvider) {  
    this.mBusProvider = mBusProvider;
    this.mApiProvider = mApiProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mRefreshTaskProvider = mRefreshTaskProvider;
  }

  /**
   * Static factory that stores the given providers as they are. It calls none of them until
   * injectMembers runs.
   */
  public static MembersInjector<NewEpgFragment> create(Provider<MainThreadBus> mBusProvider, Provider<ApiCalls> mApiProvider, Provider<StyledResourceProvider> mStyledResourceProvider, Provider<ScheduledTask> mRefreshTaskProvider) {
    return new NewEpgFragment_MembersInjector(mBusProvider, mApiProvider, mStyledResourceProvider, mRefreshTaskProvider);
  }

  @Override
  public void injectMembers(NewEpgFragment instance) {
    // Every provider is queried on each call, so injecting the same fragment twice replaces all
    // four fields.
    injectMBus(instance, mBusProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMRefreshTask(instance, mRefreshTaskProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter method, so the fragment's field cannot
   * be private and this class has to sit in the fragment's package.
   */
  public static void injectMBus(NewEpgFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMApi(NewEpgFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMStyledResourceProvider(NewEpgFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMRefreshTask(NewEpgFragment instance, ScheduledTask mRefreshTask) {
    instance.mRefreshTask = mRefreshTask;
  }
}
