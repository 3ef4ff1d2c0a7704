/*
 * Builds MainActivityMenuManager objects for a Dagger graph from five Providers held by the
 * factory. get() passes the stored providers to the static provideInstance, which resolves each
 * one and hands the results to the MainActivityMenuManager constructor. create wraps a set of
 * providers in a new factory without resolving any of them. newMainActivityMenuManager builds a
 * manager from values the caller has already resolved.
 */
package cz.garrolix.android.screenmanager;

import android.content.res.Resources;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityMenuManager_Factory implements Factory<MainActivityMenuManager> {
  /**
   * Like the four provider fields after it, this is kept unresolved, and a value is asked for only
   * when get() runs.
   */
  private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public MainActivityMenuManager_Factory(
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
    this.styledResourceProvider = styledResourceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MainActivityMenuManager get() {
    // Nothing is cached, so each get() resolves all five providers again and constructs a new
    // MainActivityMenuManager.
    return provideInstance(mainActivityViewModelProvider, styledResourceProvider, appPreferencesProvider, screenManagerProvider, resourcesProvider);
  }

  public static MainActivityMenuManager provideInstance(
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    // The providers are resolved here, left to right, so a provider that throws fails this call
    // rather than factory construction. The argument order must stay aligned with the
    // MainActivityMenuManager constructor parameters.
    return new MainActivityMenuManager(mainActivityViewModelProvider.get(), styledResourceProvider.get(), appPreferencesProvider.get(), screenManagerProvider.get(), resourcesProvider.get());
  }

  public static MainActivityMenuManager_Factory create(
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    // Only stores the providers, so no dependency is created at this point.
    return new MainActivityMenuManager_Factory(mainActivityViewModelProvider, styledResourceProvider, appPreferencesProvider, screenManagerProvider, resourcesProvider);
  }

  public static MainActivityMenuManager newMainActivityMenuManager(
      MainActivityViewModel mainActivityViewModel, StyledResourceProvider styledResourceProvider,
      AppPreferences appPreferences, MainActivityScreenManager screenManager, Resources resources) {
    // Skips the providers entirely for callers that already hold all five values.
    return new MainActivityMenuManager(mainActivityViewModel, styledResourceProvider, appPreferences, screenManager, resources);
  }
}
