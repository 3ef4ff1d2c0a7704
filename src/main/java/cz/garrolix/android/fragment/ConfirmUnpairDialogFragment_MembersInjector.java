/*
 * Dagger MembersInjector that writes the MainThreadBus from its stored Provider into the mBus
 * field of a ConfirmUnpairDialogFragment, calling get() once for each injectMembers call.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmUnpairDialogFragment_MembersInjector implements MembersInjector<ConfirmUnpairDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  public ConfirmUnpairDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<ConfirmUnpairDialogFragment> create(
      Provider<MainThreadBus> mBusProvider) {
    return new ConfirmUnpairDialogFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(ConfirmUnpairDialogFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * Direct field write, so mBus must stay visible to this package; a null bus is stored unchecked.
   */
  public static void injectMBus(ConfirmUnpairDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
