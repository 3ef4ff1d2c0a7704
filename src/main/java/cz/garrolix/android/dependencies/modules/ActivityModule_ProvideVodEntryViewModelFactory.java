/*
 * Produces the VodEntryViewModel for Dagger from a support Fragment and the ViewModelFactory, both
 * taken from providers. get calls provideInstance, which resolves both inputs and calls the proxy.
 * The proxy forwards to ActivityModule.provideVodEntryViewModel and rejects a null result.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.v4.app.Fragment;

import cz.garrolix.android.dependencies.ViewModelFactory;
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVodEntryViewModelFactory implements Factory<VodEntryViewModel> {
  private final ActivityModule module;

  /**
   * Decides which fragment's ViewModelStore holds the view model, so two fragments get separate
   * instances.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivityModule_ProvideVodEntryViewModelFactory(ActivityModule module,
      Provider<Fragment> fragmentProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public VodEntryViewModel get() {
    // Because the module binding is unscoped, every get asks the fragment's store again, which
    // returns the instance already stored there.
    return provideInstance(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static VodEntryViewModel provideInstance(ActivityModule module,
      Provider<Fragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return proxyProvideVodEntryViewModel(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static ActivityModule_ProvideVodEntryViewModelFactory create(ActivityModule module,
      Provider<Fragment> fragmentProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ActivityModule_ProvideVodEntryViewModelFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static VodEntryViewModel proxyProvideVodEntryViewModel(ActivityModule instance,
      Fragment fragment, ViewModelFactory viewModelFactory) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVodEntryViewModel(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
