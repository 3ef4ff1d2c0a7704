/*
 * Supplies ActivityManager from AndroidModule. Each get() pulls a Context from contextProvider,
 * passes it to provideActivityManager() and rejects a null result. create() builds the factory,
 * and proxyProvideActivityManager() lets a caller that already holds a Context skip the provider.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideActivityManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    // Only the provider is stored, and the Context is resolved on each get(). The factory can
    // therefore be constructed before the Context binding is usable.
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ActivityManager provideInstance(AndroidModule module, Provider<Context> contextProvider) {
    return proxyProvideActivityManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideActivityManagerFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideActivityManagerFactory(module, contextProvider);
  }

  public static ActivityManager proxyProvideActivityManager(AndroidModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null for the given
    // context.
    return Preconditions.checkNotNull(
        instance.provideActivityManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
