/*
 * Dagger Factory for VideoViewModel, building it from a MainThreadBus and AppPreferences.
 */
package cz.garrolix.android.screens.video;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoViewModel_Factory implements Factory<VideoViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * No null checks are made, so a null provider fails only when get is called.
   */
  public VideoViewModel_Factory(Provider<MainThreadBus> busProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.busProvider = busProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public VideoViewModel get() {
    // Each call reads both providers again and returns a new view model; nothing is cached here.
    return provideInstance(busProvider, appPreferencesProvider);
  }

  public static VideoViewModel provideInstance(Provider<MainThreadBus> busProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new VideoViewModel(busProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Only stores the providers; they are not called until get.
   */
  public static VideoViewModel_Factory create(Provider<MainThreadBus> busProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new VideoViewModel_Factory(busProvider, appPreferencesProvider);
  }

  /**
   * Skips the providers entirely and builds the view model from values the caller already has.
   */
  public static VideoViewModel newVideoViewModel(MainThreadBus bus, AppPreferences appPreferences) {
    return new VideoViewModel(bus, appPreferences);
  }
}
