/*
 * Produces the MainActivityViewModel for Dagger from two inputs: the activity and the
 * ViewModelFactory. get passes both providers to provideInstance, which resolves them and calls
 * the proxy. The proxy forwards to ActivityModule.provideMainActivityViewModel and checks the
 * result for null.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.v7.app.AppCompatActivity;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.dependencies.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMainActivityViewModelFactory implements Factory<MainActivityViewModel> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies the factory that ViewModelProviders uses to create the view model the first time the
   * activity's store lacks one.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ActivityModule_ProvideMainActivityViewModelFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each get resolves both providers again; repeated calls still yield the same view model
    // because the activity's ViewModelStore keeps it.
    return provideInstance(module, activityProvider, viewModelFactoryProvider);
  }

  public static MainActivityViewModel provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // The activity is resolved before the factory, matching the parameter order of the module
    // method.
    return proxyProvideMainActivityViewModel(module, activityProvider.get(), viewModelFactoryProvider.get());
  }

  public static ActivityModule_ProvideMainActivityViewModelFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ActivityModule_ProvideMainActivityViewModelFactory(module, activityProvider, viewModelFactoryProvider);
  }

  public static MainActivityViewModel proxyProvideMainActivityViewModel(ActivityModule instance,
      AppCompatActivity activity, ViewModelFactory viewModelFactory) {
    // A null result from the module raises a NullPointerException with the message shown rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(instance.provideMainActivityViewModel(activity, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
