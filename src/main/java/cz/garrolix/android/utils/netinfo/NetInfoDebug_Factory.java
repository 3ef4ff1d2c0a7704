/*
 * Builds NetInfoDebug instances for Dagger from a NetInfoRelease provider and a
 * ConnectivityManager provider. Each get call resolves both providers again and constructs a fresh
 * object, so the factory itself keeps no instance. create does the same construction from
 * providers, and newNetInfoDebug does it from ready instances.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoDebug_Factory implements Factory<NetInfoDebug> {
  private final Provider<NetInfoRelease> netInfoReleaseProvider;

  private final Provider<ConnectivityManager> cmProvider;

  public NetInfoDebug_Factory(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> cmProvider) {
    this.netInfoReleaseProvider = netInfoReleaseProvider;
    this.cmProvider = cmProvider;
  }

  @Override
  public NetInfoDebug get() {
    return provideInstance(netInfoReleaseProvider, cmProvider);
  }

  public static NetInfoDebug provideInstance(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> cmProvider) {
    // Argument order matches the constructor: the release source first, the connectivity manager
    // second.
    return new NetInfoDebug(netInfoReleaseProvider.get(), cmProvider.get());
  }

  public static NetInfoDebug_Factory create(
      Provider<NetInfoRelease> netInfoReleaseProvider,
      Provider<ConnectivityManager> cmProvider) {
    return new NetInfoDebug_Factory(netInfoReleaseProvider, cmProvider);
  }

  public static NetInfoDebug newNetInfoDebug(
      NetInfoRelease pNetInfoRelease, ConnectivityManager cm) {
    return new NetInfoDebug(pNetInfoRelease, cm);
  }
}
