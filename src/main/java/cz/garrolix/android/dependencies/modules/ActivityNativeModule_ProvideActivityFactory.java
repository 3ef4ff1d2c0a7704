/*
 * Supplies the platform Activity held by ActivityNativeModule to the graph. get() and
 * provideInstance() both end in proxyProvideActivity(), which asks the module and rejects a null
 * answer. Each get() asks the module again, with no caching.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNativeModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityNativeModule module;

  public ActivityNativeModule_ProvideActivityFactory(ActivityNativeModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(ActivityNativeModule module) {
    return proxyProvideActivity(module);
  }

  public static ActivityNativeModule_ProvideActivityFactory create(ActivityNativeModule module) {
    return new ActivityNativeModule_ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ActivityNativeModule instance) {
    // Throws NullPointerException with this message if provideActivity() returns null.
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
