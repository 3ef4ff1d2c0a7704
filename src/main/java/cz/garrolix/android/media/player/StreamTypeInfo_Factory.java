/*
 * Dagger factory for StreamTypeInfo that holds a PlayerCapabilities provider and resolves it only
 * when an instance is built. get builds a new StreamTypeInfo on every call, and this class caches
 * none.
 */
package cz.garrolix.android.media.player;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamTypeInfo_Factory implements Factory<StreamTypeInfo> {
  private final Provider<PlayerCapabilities> playerCapabilitiesProvider;

  public StreamTypeInfo_Factory(Provider<PlayerCapabilities> playerCapabilitiesProvider) {
    this.playerCapabilitiesProvider = playerCapabilitiesProvider;
  }

  @Override
  public StreamTypeInfo get() {
    return provideInstance(playerCapabilitiesProvider);
  }

  public static StreamTypeInfo provideInstance(Provider<PlayerCapabilities> playerCapabilitiesProvider) {
    return new StreamTypeInfo(playerCapabilitiesProvider.get());
  }

  /**
   * Stores the provider without resolving it, so the capabilities are first read at get.
   */
  public static StreamTypeInfo_Factory create(Provider<PlayerCapabilities> playerCapabilitiesProvider) {
    return new StreamTypeInfo_Factory(playerCapabilitiesProvider);
  }

  /**
   * Skips providers entirely for callers that already hold the capabilities.
   */
  public static StreamTypeInfo newStreamTypeInfo(PlayerCapabilities playerCapabilities) {
    return new StreamTypeInfo(playerCapabilities);
  }
}
