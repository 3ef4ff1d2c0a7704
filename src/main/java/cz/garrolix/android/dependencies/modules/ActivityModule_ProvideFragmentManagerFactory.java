/*
 * Produces the support FragmentManager for Dagger by passing the activity from its provider to
 * ActivityModule.provideFragmentManager. get delegates to the static provideInstance, which
 * resolves the activity and calls the proxy method, so every path goes through the same module
 * call and null check.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity provider is queried on every get; the scope wrapper around this factory keeps
    // that to once per subcomponent.
    return provideInstance(module, activityProvider);
  }

  public static FragmentManager provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyProvideFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager proxyProvideFragmentManager(ActivityModule instance,
      AppCompatActivity activity) {
    // A null FragmentManager from the module would be rejected here with a NullPointerException
    // carrying the message shown.
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
