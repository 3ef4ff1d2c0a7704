/*
 * Supplies NetInfo by taking a NetInfoProvider from the injected provider, passing it to
 * NetInfoModule.provideNetInfo and null-checking the result. The field netInfoProvider is the
 * javax.inject Provider that yields a NetInfoProvider, not a NetInfoProvider itself.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetInfoModule_ProvideNetInfoFactory implements Factory<NetInfo> {
  private final NetInfoModule module;

  private final Provider<NetInfoProvider> netInfoProvider;

  public NetInfoModule_ProvideNetInfoFactory(
      NetInfoModule module, Provider<NetInfoProvider> netInfoProvider) {
    this.module = module;
    this.netInfoProvider = netInfoProvider;
  }

  @Override
  public NetInfo get() {
    return provideInstance(module, netInfoProvider);
  }

  public static NetInfo provideInstance(
      NetInfoModule module, Provider<NetInfoProvider> netInfoProvider) {
    // Resolved on each get(), so this class keeps no NetInfo between calls.
    return proxyProvideNetInfo(module, netInfoProvider.get());
  }

  public static NetInfoModule_ProvideNetInfoFactory create(
      NetInfoModule module, Provider<NetInfoProvider> netInfoProvider) {
    return new NetInfoModule_ProvideNetInfoFactory(module, netInfoProvider);
  }

  public static NetInfo proxyProvideNetInfo(
      NetInfoModule instance, NetInfoProvider netInfoProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideNetInfo(netInfoProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
