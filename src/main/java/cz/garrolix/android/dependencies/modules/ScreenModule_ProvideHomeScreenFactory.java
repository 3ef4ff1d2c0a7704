/*
 * Supplies the HomeScreen from ScreenModule.provideHomeScreen. get() calls provideInstance, which
 * resolves a HomeScreenFactory from its provider and passes it through the proxy method. This
 * class keeps no instance, so each get() calls factory.create() again. Reuse within
 * @MyActivityScope comes only from Dagger's scoping of the binding, not from this factory.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvideHomeScreenFactory implements Factory<HomeScreen> {
  private final ScreenModule module;

  private final Provider<HomeScreenFactory> homeScreenFactoryProvider;

  public ScreenModule_ProvideHomeScreenFactory(
      ScreenModule module, Provider<HomeScreenFactory> homeScreenFactoryProvider) {
    this.module = module;
    this.homeScreenFactoryProvider = homeScreenFactoryProvider;
  }

  @Override
  public HomeScreen get() {
    return provideInstance(module, homeScreenFactoryProvider);
  }

  public static HomeScreen provideInstance(
      ScreenModule module, Provider<HomeScreenFactory> homeScreenFactoryProvider) {
    // The HomeScreenFactory is fetched from its provider on every call, before provideHomeScreen
    // runs.
    return proxyProvideHomeScreen(module, homeScreenFactoryProvider.get());
  }

  public static ScreenModule_ProvideHomeScreenFactory create(
      ScreenModule module, Provider<HomeScreenFactory> homeScreenFactoryProvider) {
    return new ScreenModule_ProvideHomeScreenFactory(module, homeScreenFactoryProvider);
  }

  public static HomeScreen proxyProvideHomeScreen(ScreenModule instance,
      HomeScreenFactory homeScreenFactory) {
    // A null HomeScreen from the module becomes a NullPointerException with this message, so
    // injection fails at once instead of handing out null.
    return Preconditions.checkNotNull(instance.provideHomeScreen(homeScreenFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
