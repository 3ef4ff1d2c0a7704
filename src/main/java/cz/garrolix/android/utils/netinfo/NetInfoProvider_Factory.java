/*
 * Dagger factory for NetInfoProvider, which is built from a NetInfoRelease, a NetInfoDebug and a
 * boolean flag. Each get call asks all three providers for a value and passes them to a new
 * NetInfoProvider, keeping no instance between calls. The static newNetInfoProvider skips the
 * providers for callers that already hold the dependencies.
 */
package cz.garrolix.android.utils.netinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoProvider_Factory implements Factory<NetInfoProvider> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<NetInfoDebug> netInfoDebugProvider;

  /**
   * Supplies the boolean passed as the constructor's third argument.
   */
  private final Provider<Boolean> debugProvider;

  public NetInfoProvider_Factory(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider,
      Provider<Boolean> debugProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.netInfoDebugProvider = netInfoDebugProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public NetInfoProvider get() {
    return provideInstance(netInfoReleaseProvider, netInfoDebugProvider, debugProvider);
  }

  public static NetInfoProvider provideInstance(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider,
      Provider<Boolean> debugProvider) {
    return new NetInfoProvider(netInfoReleaseProvider.get(), netInfoDebugProvider.get(), debugProvider.get());
  }

  public static NetInfoProvider_Factory create(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<NetInfoDebug> netInfoDebugProvider,
      Provider<Boolean> debugProvider) {
    return new NetInfoProvider_Factory(netInfoReleaseProvider, netInfoDebugProvider, debugProvider);
  }

  /**
   * Takes a primitive boolean, so callers cannot pass null here.
   */
  public static NetInfoProvider newNetInfoProvider(
      NetInfoRelease netInfoRelease, NetInfoDebug netInfoDebug, boolean debug) {
    return new NetInfoProvider(netInfoRelease, netInfoDebug, debug);
  }
}
