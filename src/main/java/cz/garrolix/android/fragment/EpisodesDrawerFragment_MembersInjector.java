/*
 * Dagger MembersInjector that sets mAdapter and then mBus on an EpisodesDrawerFragment, taking one
 * value from each stored Provider per injectMembers call.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.adapter.EpisodesAdapter;
import cz.garrolix.android.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodesDrawerFragment_MembersInjector implements MembersInjector<EpisodesDrawerFragment> {
  private final Provider<EpisodesAdapter> mAdapterProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public EpisodesDrawerFragment_MembersInjector(
      Provider<EpisodesAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<EpisodesDrawerFragment> create(
      Provider<EpisodesAdapter> mAdapterProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new EpisodesDrawerFragment_MembersInjector(mAdapterProvider, mBusProvider);
  }

  @Override
  public void injectMembers(EpisodesDrawerFragment instance) {
    // If the bus provider throws, mAdapter is already written; if the adapter provider throws,
    // neither field is.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMAdapter(EpisodesDrawerFragment instance, EpisodesAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Like injectMAdapter, a direct assignment that needs a field visible to this package.
   */
  public static void injectMBus(EpisodesDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
