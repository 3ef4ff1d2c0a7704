/*
 * Fills the four @Inject fields of an AboutActivity from the providers given to the constructor.
 * On every call, injectMembers takes one value from each provider, in the order back arrow, toast
 * factory, preferences, bus. It hands each value to the matching static setter. The static setters
 * write the fields directly and can also be called alone.
 */
package cz.garrolix.android.activity;

import android.support.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.ToastFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  public AboutActivity_MembersInjector(
      Provider<VectorDrawableCompat> mBackArrowProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<MainThreadBus> mBusProvider) {
    this.mBackArrowProvider = mBackArrowProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mBusProvider = mBusProvider;
  }

  /**
   * Does the same as the constructor but returns the instance typed as a MembersInjector.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<VectorDrawableCompat> mBackArrowProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<MainThreadBus> mBusProvider) {
    return new AboutActivity_MembersInjector(
        mBackArrowProvider, mToastFactoryProvider, mAppPreferencesProvider, mBusProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // get() runs once per injection, so whether two activities share an instance depends on how
    // each provider is bound.
    injectMBackArrow(instance, mBackArrowProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  /**
   * The direct write works because AboutActivity declares this field without private, in this same
   * package.
   */
  public static void injectMBackArrow(AboutActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }

  public static void injectMToastFactory(AboutActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMAppPreferences(AboutActivity instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMBus(AboutActivity instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }
}
