/*
 * Supplies the String bound as @Named("packageName") by passing a Context to
 * AndroidModule.providePackageName, which returns context.getPackageName(). The qualifier sits on
 * the module method, so this class is typed only as Factory<String>.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePackageNameFactory implements Factory<String> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvidePackageNameFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(AndroidModule module, Provider<Context> contextProvider) {
    // The Context is resolved on each call, and no name is cached in this class.
    return proxyProvidePackageName(module, contextProvider.get());
  }

  public static AndroidModule_ProvidePackageNameFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvidePackageNameFactory(module, contextProvider);
  }

  public static String proxyProvidePackageName(AndroidModule instance, Context context) {
    // A null package name throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePackageName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
