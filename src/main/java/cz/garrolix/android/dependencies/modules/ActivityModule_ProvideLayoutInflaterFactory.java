/*
 * Produces the LayoutInflater for Dagger by handing the activity from its provider to
 * ActivityModule.provideLayoutInflater. get, provideInstance and the proxy method run in that
 * order, so the activity is resolved first and the module's result is null-checked last.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // No caching happens here; each get resolves the activity and asks it for its inflater again.
    return provideInstance(module, activityProvider);
  }

  public static LayoutInflater provideInstance(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return proxyProvideLayoutInflater(module, activityProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater proxyProvideLayoutInflater(ActivityModule instance,
      AppCompatActivity activity) {
    // checkNotNull turns a null inflater into an immediate NullPointerException with the message
    // shown, so no injected field ever receives null.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
