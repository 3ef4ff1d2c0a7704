/*
 * Dagger factory for DrmSessionManagerFactory that keeps one provider for each of its five
 * constructor arguments. get resolves every provider and constructs a new DrmSessionManagerFactory
 * on each call. The static create method wraps the providers in a factory, and
 * newDrmSessionManagerFactory builds directly from values the caller already holds.
 */
package cz.garrolix.android.media.player.exo;

import android.os.Handler;

import cz.garrolix.android.core.util.drm.DrmUrlUtil;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

public final class DrmSessionManagerFactory_Factory implements Factory<DrmSessionManagerFactory> {
  private final Provider<FrameworkMediaDrmFactory> frameworkMediaDrmFactoryProvider;

  /**
   * Supplies the DRM scheme UUID. FrameworkMediaDrmFactory is injected with the same UUID type, so
   * both normally receive the same binding.
   */
  private final Provider<UUID> drmSchemeUuidProvider;

  private final Provider<HttpMediaDrmCallbackFactory> httpMediaDrmCallbackFactoryProvider;

  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  /**
   * Provider for the handler that the constructor receives under the name "exoPlayerHandler".
   */
  private final Provider<Handler> handlerProvider;

  public DrmSessionManagerFactory_Factory(
      Provider<FrameworkMediaDrmFactory> frameworkMediaDrmFactoryProvider,
      Provider<UUID> drmSchemeUuidProvider,
      Provider<HttpMediaDrmCallbackFactory> httpMediaDrmCallbackFactoryProvider,
      Provider<DrmUrlUtil> drmUrlUtilProvider,
      Provider<Handler> handlerProvider) {
    this.frameworkMediaDrmFactoryProvider = frameworkMediaDrmFactoryProvider;
    this.drmSchemeUuidProvider = drmSchemeUuidProvider;
    this.httpMediaDrmCallbackFactoryProvider = httpMediaDrmCallbackFactoryProvider;
    this.drmUrlUtilProvider = drmUrlUtilProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public DrmSessionManagerFactory get() {
    // Providers are resolved only inside provideInstance, so building this factory does not touch
    // any dependency.
    return provideInstance(
        frameworkMediaDrmFactoryProvider,
        drmSchemeUuidProvider,
        httpMediaDrmCallbackFactoryProvider,
        drmUrlUtilProvider,
        handlerProvider);
  }

  public static DrmSessionManagerFactory provideInstance(
      Provider<FrameworkMediaDrmFactory> frameworkMediaDrmFactoryProvider,
      Provider<UUID> drmSchemeUuidProvider,
      Provider<HttpMediaDrmCallbackFactory> httpMediaDrmCallbackFactoryProvider,
      Provider<DrmUrlUtil> drmUrlUtilProvider,
      Provider<Handler> handlerProvider) {
    // The arguments follow the constructor order (MediaDrm factory, UUID, callback factory, URL
    // util, handler), which differs from the order the constructor assigns its fields.
    return new DrmSessionManagerFactory(
        frameworkMediaDrmFactoryProvider.get(),
        drmSchemeUuidProvider.get(),
        httpMediaDrmCallbackFactoryProvider.get(),
        drmUrlUtilProvider.get(),
        handlerProvider.get());
  }

  /**
   * Stores the providers unchanged; no DrmSessionManagerFactory exists until get runs.
   */
  public static DrmSessionManagerFactory_Factory create(
      Provider<FrameworkMediaDrmFactory> frameworkMediaDrmFactoryProvider,
      Provider<UUID> drmSchemeUuidProvider,
      Provider<HttpMediaDrmCallbackFactory> httpMediaDrmCallbackFactoryProvider,
      Provider<DrmUrlUtil> drmUrlUtilProvider,
      Provider<Handler> handlerProvider) {
    return new DrmSessionManagerFactory_Factory(
        frameworkMediaDrmFactoryProvider,
        drmSchemeUuidProvider,
        httpMediaDrmCallbackFactoryProvider,
        drmUrlUtilProvider,
        handlerProvider);
  }

  /**
   * Direct construction for callers that already hold all five values, with no providers involved.
   */
  public static DrmSessionManagerFactory newDrmSessionManagerFactory(
      FrameworkMediaDrmFactory frameworkMediaDrmFactory,
      UUID drmSchemeUuid,
      HttpMediaDrmCallbackFactory httpMediaDrmCallbackFactory,
      DrmUrlUtil drmUrlUtil,
      Handler handler) {
    return new DrmSessionManagerFactory(
        frameworkMediaDrmFactory,
        drmSchemeUuid,
        httpMediaDrmCallbackFactory,
        drmUrlUtil,
        handler);
  }
}
