/*
 * Creates MainActivityScreenManager objects through Dagger's Factory interface from four stored
 * Providers: fragment manager, view model, home screen and container id. get() delegates to the
 * static provideInstance, which resolves all four and calls the manager constructor, so each get()
 * yields a new manager. create only wraps providers, and newMainActivityScreenManager takes the
 * values, with the container id already as a primitive int.
 */
package cz.garrolix.android.screenmanager;

import android.support.v4.app.FragmentManager;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.screenmanager.screens.HomeScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityScreenManager_Factory implements Factory<MainActivityScreenManager> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private final Provider<HomeScreen> homeScreenProvider;

  /**
   * Boxed Integer provider whose value becomes the int containerId constructor argument.
   */
  private final Provider<Integer> containerIdProvider;

  public MainActivityScreenManager_Factory(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<HomeScreen> homeScreenProvider, Provider<Integer> containerIdProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.mainActivityViewModelProvider = mainActivityViewModelProvider;
    this.homeScreenProvider = homeScreenProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public MainActivityScreenManager get() {
    return provideInstance(fragmentManagerProvider, mainActivityViewModelProvider, homeScreenProvider, containerIdProvider);
  }

  public static MainActivityScreenManager provideInstance(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<HomeScreen> homeScreenProvider, Provider<Integer> containerIdProvider) {
    // containerIdProvider.get() returns an Integer that is unboxed into the int constructor
    // parameter, so a null from that provider throws NullPointerException here before the manager
    // exists.
    return new MainActivityScreenManager(fragmentManagerProvider.get(), mainActivityViewModelProvider.get(), homeScreenProvider.get(), containerIdProvider.get());
  }

  public static MainActivityScreenManager_Factory create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<MainActivityViewModel> mainActivityViewModelProvider,
      Provider<HomeScreen> homeScreenProvider, Provider<Integer> containerIdProvider) {
    // Stores the providers without calling get() on any of them.
    return new MainActivityScreenManager_Factory(fragmentManagerProvider, mainActivityViewModelProvider, homeScreenProvider, containerIdProvider);
  }

  public static MainActivityScreenManager newMainActivityScreenManager(
      FragmentManager fragmentManager, MainActivityViewModel mainActivityViewModel,
      HomeScreen homeScreen, int containerId) {
    return new MainActivityScreenManager(fragmentManager, mainActivityViewModel, homeScreen, containerId);
  }
}
