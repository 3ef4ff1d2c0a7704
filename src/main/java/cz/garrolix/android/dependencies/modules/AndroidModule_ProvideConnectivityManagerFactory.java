/*
 * Supplies ConnectivityManager from AndroidModule. Each get() pulls a Context from
 * contextProvider, passes it to provideConnectivityManager() and rejects a null result. create()
 * builds the factory, and proxyProvideConnectivityManager() accepts a Context directly for callers
 * that already hold one.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideConnectivityManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    // Only the provider is kept and resolved on every get(), so constructing this factory never
    // requires the Context yet.
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(AndroidModule module, Provider<Context> contextProvider) {
    return proxyProvideConnectivityManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideConnectivityManagerFactory create(AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager proxyProvideConnectivityManager(AndroidModule instance, Context context) {
    // Throws NullPointerException with this message when the module returns null for the given
    // context.
    return Preconditions.checkNotNull(
        instance.provideConnectivityManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
