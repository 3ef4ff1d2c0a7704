/*
 * Supplies a LayoutInflater to Dagger's object graph by asking a Provider for the current Activity
 * and passing it to ActivityNativeModule.provideLayoutInflater. get() defers to the static
 * provideInstance, which resolves the Activity on each call, and proxyProvideLayoutInflater then
 * rejects a null result.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityNativeModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityNativeModule module;

  private final Provider<Activity> activityProvider;

  public ActivityNativeModule_ProvideLayoutInflaterFactory(ActivityNativeModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideInstance(module, activityProvider);
  }

  public static LayoutInflater provideInstance(ActivityNativeModule module,
      Provider<Activity> activityProvider) {
    // The Activity is fetched on every call, so this class keeps no inflater between calls.
    return proxyProvideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityNativeModule_ProvideLayoutInflaterFactory create(ActivityNativeModule module,
      Provider<Activity> activityProvider) {
    return new ActivityNativeModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater proxyProvideLayoutInflater(ActivityNativeModule instance,
      Activity activity) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
