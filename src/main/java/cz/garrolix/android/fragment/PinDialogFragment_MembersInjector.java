/*
 * Sets PinDialogFragment's bus, PIN lock helper and toast factory from Dagger providers.
 * injectMembers fetches one value from each provider in that order. It writes each value through a
 * static setter straight into the fragment's field. The providers are held unchanged and asked
 * again on every injection, so each call may hand over new or shared objects depending on their
 * bindings.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.util.PinLockUtil;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;
  private final Provider<PinLockUtil> mPinLockUtilProvider;
  private final Provider<ToastFactory> mToastFactoryProvider;

  public PinDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider, Provider<PinLockUtil> mPinLockUtilProvider, Provider<ToastFactory> mToastFactoryProvider) {  
    this.mBusProvider = mBusProvider;
    this.mPinLockUtilProvider = mPinLockUtilProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
  }

  /**
   * Static factory that only wraps the providers; nothing is fetched until injectMembers.
   */
  public static MembersInjector<PinDialogFragment> create(Provider<MainThreadBus> mBusProvider, Provider<PinLockUtil> mPinLockUtilProvider, Provider<ToastFactory> mToastFactoryProvider) {
    return new PinDialogFragment_MembersInjector(mBusProvider, mPinLockUtilProvider, mToastFactoryProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    // Re-running this on the same fragment overwrites all three fields with newly fetched values.
    injectMBus(instance, mBusProvider.get());
    injectMPinLockUtil(instance, mPinLockUtilProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
  }

  /**
   * Each setter assigns one field directly and can be called by itself without any provider.
   */
  public static void injectMBus(PinDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMPinLockUtil(PinDialogFragment instance, PinLockUtil mPinLockUtil) {
    instance.mPinLockUtil = mPinLockUtil;
  }

  public static void injectMToastFactory(PinDialogFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }
}
