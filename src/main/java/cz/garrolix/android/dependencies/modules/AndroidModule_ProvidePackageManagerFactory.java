/*
 * Supplies PackageManager by passing a Context from its Provider to
 * AndroidModule.providePackageManager, which returns context.getPackageManager(). get() resolves
 * the Context lazily through provideInstance and returns only a non-null result.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePackageManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return provideInstance(module, contextProvider);
  }

  public static PackageManager provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    // The Context is obtained at call time, so constructing the factory does not need a Context
    // yet.
    return proxyProvidePackageManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvidePackageManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  public static PackageManager proxyProvidePackageManager(AndroidModule instance, Context context) {
    // A null PackageManager throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providePackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
