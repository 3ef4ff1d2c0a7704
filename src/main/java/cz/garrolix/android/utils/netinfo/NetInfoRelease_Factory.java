/*
 * Dagger factory that creates a new NetInfoRelease around the ConnectivityManager its provider
 * returns, once per get call; newNetInfoRelease does the same for a manager already in hand.
 */
package cz.garrolix.android.utils.netinfo;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoRelease_Factory implements Factory<NetInfoRelease> {
  /**
   * Read lazily: the manager is fetched only when get or provideInstance runs, not when the
   * factory is constructed.
   */
  private final Provider<ConnectivityManager> cmProvider;

  public NetInfoRelease_Factory(Provider<ConnectivityManager> cmProvider) {
    this.cmProvider = cmProvider;
  }

  @Override
  public NetInfoRelease get() {
    return provideInstance(cmProvider);
  }

  public static NetInfoRelease provideInstance(Provider<ConnectivityManager> cmProvider) {
    return new NetInfoRelease(cmProvider.get());
  }

  public static NetInfoRelease_Factory create(Provider<ConnectivityManager> cmProvider) {
    return new NetInfoRelease_Factory(cmProvider);
  }

  public static NetInfoRelease newNetInfoRelease(ConnectivityManager cm) {
    return new NetInfoRelease(cm);
  }
}
