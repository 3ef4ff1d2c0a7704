/*
 * Creates MainActivityViewModelProvider objects for Dagger from a provider of the
 * ViewModelProvider.Factory binding. Callers can use get on an instance, the static
 * provideInstance or create helpers, or newMainActivityViewModelProvider with a factory already at
 * hand.
 */
package cz.garrolix.android.dependencies;

import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModelProvider_Factory implements Factory<MainActivityViewModelProvider> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivityViewModelProvider_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MainActivityViewModelProvider get() {
    // Nothing is cached here, so each get builds a new MainActivityViewModelProvider and asks the
    // factory provider again; any reuse comes from a scoping wrapper around this factory.
    return provideInstance(viewModelFactoryProvider);
  }

  public static MainActivityViewModelProvider provideInstance(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivityViewModelProvider(viewModelFactoryProvider.get());
  }

  public static MainActivityViewModelProvider_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivityViewModelProvider_Factory(viewModelFactoryProvider);
  }

  /**
   * This path skips the Provider entirely and wraps the given factory directly.
   */
  public static MainActivityViewModelProvider newMainActivityViewModelProvider(
      ViewModelProvider.Factory viewModelFactory) {
    return new MainActivityViewModelProvider(viewModelFactory);
  }
}
