/*
 * Dagger-style factory that builds a FrameworkMediaDrmFactory from a UUID supplied by a provider.
 * get() delegates to provideInstance, which reads the provider once per call, so each get()
 * returns a new instance.
 */
package cz.garrolix.android.media.player.exo;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class FrameworkMediaDrmFactory_Factory implements Factory<FrameworkMediaDrmFactory> {
  private final Provider<UUID> drmSchemeUuidProvider;

  public FrameworkMediaDrmFactory_Factory(Provider<UUID> drmSchemeUuidProvider) {
    this.drmSchemeUuidProvider = drmSchemeUuidProvider;
  }

  @Override
  public FrameworkMediaDrmFactory get() {  
    // No instance is cached in this class, so repeated calls never return the same object.
    return provideInstance(drmSchemeUuidProvider);
  }

  public static FrameworkMediaDrmFactory provideInstance(Provider<UUID> drmSchemeUuidProvider) {  
    return new FrameworkMediaDrmFactory(drmSchemeUuidProvider.get());
  }

  public static FrameworkMediaDrmFactory_Factory create(Provider<UUID> drmSchemeUuidProvider) {  
    return new FrameworkMediaDrmFactory_Factory(drmSchemeUuidProvider);
  }

  /**
   * Takes the UUID value directly, for callers that do not hold a provider.
   */
  public static FrameworkMediaDrmFactory newFrameworkMediaDrmFactory(UUID drmSchemeUuid) {
    return new FrameworkMediaDrmFactory(drmSchemeUuid);
  }
}
