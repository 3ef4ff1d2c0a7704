/*
 * Injects `ProgramsDrawerFragment`'s four dependencies by assigning each field directly from its
 * `Provider`. `injectMembers` calls `get()` on every provider once per call and passes the results
 * to the static setters. The static setters can also fill single fields without an injector
 * instance.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramsDrawerFragment_MembersInjector implements MembersInjector<ProgramsDrawerFragment> {
  /**
   * Each provider is held for the injector's lifetime and queried anew on every `injectMembers`
   * call.
   */
  private final Provider<ApiCalls> mApiProvider;
  private final Provider<ProgramAdapter> mAdapterProvider;
  private final Provider<MainThreadBus> mBusProvider;
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  public ProgramsDrawerFragment_MembersInjector(Provider<ApiCalls> mApiProvider, Provider<ProgramAdapter> mAdapterProvider, Provider<MainThreadBus> mBusProvider, Provider<StyledResourceProvider> mStyledResourceProvider) {
    this.mApiProvider = mApiProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mBusProvider = mBusProvider;
    this.mStyledResourceProvider = mStyledResourceProvider;
  }

  @Override
  public void injectMembers(ProgramsDrawerFragment instance) {
    // Whether repeated injections share instances depends on each provider's binding, not on this
    // class.
    injectMApi(instance, mApiProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
  }

  /**
   * Factory that only forwards the four providers to the constructor.
   */
  public static MembersInjector<ProgramsDrawerFragment> create(Provider<ApiCalls> mApiProvider, Provider<ProgramAdapter> mAdapterProvider, Provider<MainThreadBus> mBusProvider, Provider<StyledResourceProvider> mStyledResourceProvider) {
    return new ProgramsDrawerFragment_MembersInjector(mApiProvider, mAdapterProvider, mBusProvider, mStyledResourceProvider);
  }

  /**
   * Direct field writes, so each field must stay non-private in the fragment's package.
   */
  public static void injectMApi(ProgramsDrawerFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMAdapter(ProgramsDrawerFragment instance, ProgramAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMBus(ProgramsDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMStyledResourceProvider(ProgramsDrawerFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }
}
