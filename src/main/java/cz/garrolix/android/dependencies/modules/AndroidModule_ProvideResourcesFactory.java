/*
 * Supplies Android Resources through Dagger's Factory interface. get() takes a Context from
 * contextProvider, passes it to AndroidModule.provideResources and rejects a null result. The
 * static create, provideInstance and proxy methods let a caller build the factory or compute the
 * value without holding an instance.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideResourcesFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, contextProvider);
  }

  public static Resources provideInstance(
      AndroidModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, and this class keeps nothing between get() calls.
    return proxyProvideResources(module, contextProvider.get());
  }

  public static AndroidModule_ProvideResourcesFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources proxyProvideResources(AndroidModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideResources(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
