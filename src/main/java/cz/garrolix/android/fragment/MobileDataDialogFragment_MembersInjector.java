/*
 * Fills the bus and the named mobile data timer into a MobileDataDialogFragment from two
 * providers. injectMembers asks each provider once per call and writes the values through the
 * static setters, which can also be called on their own.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileDataDialogFragment_MembersInjector implements MembersInjector<MobileDataDialogFragment> {
  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<SimpleRepeatedTimer> mMobileDataTimerProvider;

  public MobileDataDialogFragment_MembersInjector(Provider<MainThreadBus> mBusProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider) {
    this.mBusProvider = mBusProvider;
    this.mMobileDataTimerProvider = mMobileDataTimerProvider;
  }

  public static MembersInjector<MobileDataDialogFragment> create(
      Provider<MainThreadBus> mBusProvider,
      Provider<SimpleRepeatedTimer> mMobileDataTimerProvider) {
    return new MobileDataDialogFragment_MembersInjector(mBusProvider, mMobileDataTimerProvider);
  }

  @Override
  public void injectMembers(MobileDataDialogFragment instance) {
    // The bus is set before the timer. Both fields are assigned directly, so they must be visible
    // to this package, and a provider that throws leaves the later field unset.
    injectMBus(instance, mBusProvider.get());
    injectMMobileDataTimer(instance, mMobileDataTimerProvider.get());
  }

  public static void injectMBus(MobileDataDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMMobileDataTimer(MobileDataDialogFragment instance,
      SimpleRepeatedTimer mMobileDataTimer) {
    instance.mMobileDataTimer = mMobileDataTimer;
  }
}
