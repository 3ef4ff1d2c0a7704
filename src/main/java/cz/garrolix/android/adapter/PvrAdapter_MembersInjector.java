/*
 * Sets PvrAdapter's mAppPreferences from the provider stored at construction. The static setter
 * writes the field directly, so the field must stay non-private and in this package.
 */
package cz.garrolix.android.adapter;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PvrAdapter_MembersInjector implements MembersInjector<PvrAdapter> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  public PvrAdapter_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
  }

  public static MembersInjector<PvrAdapter> create(
      Provider<AppPreferences> mAppPreferencesProvider) {
    return new PvrAdapter_MembersInjector(mAppPreferencesProvider);
  }

  @Override
  public void injectMembers(PvrAdapter instance) {
    // The provider is read once each time an adapter is injected.
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
  }

  public static void injectMAppPreferences(PvrAdapter instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }
}
