/*
 * Supplies a WifiManager. get() draws a Context from contextProvider, passes it to
 * AndroidModule.provideWifiManager and checks the result for null before returning it. The static
 * methods mirror get(), so a caller holding only the module and the provider can get the value
 * directly.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideWifiManagerFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module, contextProvider);
  }

  public static WifiManager provideInstance(
      AndroidModule module, Provider<Context> contextProvider) {
    // The provider is read when this method runs, not at construction, so the Context it yields
    // can differ between calls.
    return proxyProvideWifiManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideWifiManagerFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideWifiManagerFactory(module, contextProvider);
  }

  public static WifiManager proxyProvideWifiManager(AndroidModule instance, Context context) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideWifiManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
