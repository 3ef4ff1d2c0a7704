/*
 * Supplies the AppCompatActivity held by ActivityModule to the graph. get() and provideInstance()
 * both end in proxyProvideActivity(), which asks the module and rejects a null answer. Nothing is
 * cached, so each get() asks the module again.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return provideInstance(module);
  }

  public static AppCompatActivity provideInstance(ActivityModule module) {
    return proxyProvideActivity(module);
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  public static AppCompatActivity proxyProvideActivity(ActivityModule instance) {
    // Throws NullPointerException with this message when provideActivity() returns null, so a
    // missing activity fails here rather than at its later use.
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
