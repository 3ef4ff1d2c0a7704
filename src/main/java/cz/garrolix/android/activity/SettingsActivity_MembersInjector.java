/*
 * Sets SettingsActivity's single injected field. injectMembers takes the drawable from the stored
 * provider and writes it through a static setter, which requires mBackArrow to stay non-private
 * and in this package.
 */
package cz.garrolix.android.activity;

import android.support.graphics.drawable.VectorDrawableCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  public SettingsActivity_MembersInjector(
      Provider<VectorDrawableCompat> mBackArrowProvider) {
    this.mBackArrowProvider = mBackArrowProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<VectorDrawableCompat> mBackArrowProvider) {
    return new SettingsActivity_MembersInjector(mBackArrowProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // One get() per injection, so an unscoped binding gives each activity its own drawable.
    injectMBackArrow(instance, mBackArrowProvider.get());
  }

  public static void injectMBackArrow(SettingsActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }
}
