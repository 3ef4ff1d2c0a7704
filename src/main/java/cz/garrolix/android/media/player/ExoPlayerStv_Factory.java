/*
 * Builds ExoPlayerStv instances for Dagger by keeping one Provider for each constructor dependency
 * and resolving them only when an instance is requested. The get method hands the stored providers
 * to the static provideInstance, which calls each provider and passes the results to the
 * ExoPlayerStv constructor. The static create method wraps a set of providers in a new factory,
 * while newExoPlayerStv skips providers and takes values that are already resolved. The only state
 * is the final provider references, and every get call constructs a new ExoPlayerStv.
 */
package cz.garrolix.android.media.player;

import android.content.Context;

import cz.garrolix.android.media.player.exo.DashMediaSourceFactory;
import cz.garrolix.android.media.player.exo.DrmSessionManagerFactory;
import cz.garrolix.android.media.player.exo.ExoPlayerFactoryStv;
import cz.garrolix.android.media.player.exo.ExtractorMediaSourceFactory;
import cz.garrolix.android.media.player.exo.HlsMediaSourceFactory;
import cz.garrolix.android.media.player.exo.SurfaceRenderView;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerStv_Factory implements Factory<ExoPlayerStv> {
  /**
   * Each provider field is stored untouched and is only called inside provideInstance, so creating
   * the factory creates none of the player's dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SurfaceRenderView> surfaceRenderViewProvider;

  private final Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider;

  private final Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider;

  private final Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider;

  private final Provider<ExoPlayerFactoryStv> exoPlayerFactoryStvProvider;

  private final Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider;

  /**
   * Supplies the ScheduledTask that ExoPlayerStv receives as its infoTask argument.
   */
  private final Provider<ScheduledTask> infoTaskProvider;

  private final Provider<ChunkInfoCache> chunkInfoCacheProvider;

  /**
   * Only assigns fields. Providers are neither called nor null-checked here, so a null provider
   * fails later, when get is invoked.
   */
  public ExoPlayerStv_Factory(
      Provider<Context> contextProvider,
      Provider<SurfaceRenderView> surfaceRenderViewProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider,
      Provider<ExoPlayerFactoryStv> exoPlayerFactoryStvProvider,
      Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    this.contextProvider = contextProvider;
    this.surfaceRenderViewProvider = surfaceRenderViewProvider;
    this.hlsMediaSourceFactoryProvider = hlsMediaSourceFactoryProvider;
    this.dashMediaSourceFactoryProvider = dashMediaSourceFactoryProvider;
    this.extractorMediaSourceFactoryProvider = extractorMediaSourceFactoryProvider;
    this.exoPlayerFactoryStvProvider = exoPlayerFactoryStvProvider;
    this.drmSessionManagerFactoryProvider = drmSessionManagerFactoryProvider;
    this.infoTaskProvider = infoTaskProvider;
    this.chunkInfoCacheProvider = chunkInfoCacheProvider;
  }

  /**
   * Returns a fresh ExoPlayerStv on every call. Whether the dependencies inside it are shared
   * between calls depends on what each provider returns, not on this factory.
   */
  @Override
  public ExoPlayerStv get() {
    return provideInstance(
        contextProvider,
        surfaceRenderViewProvider,
        hlsMediaSourceFactoryProvider,
        dashMediaSourceFactoryProvider,
        extractorMediaSourceFactoryProvider,
        exoPlayerFactoryStvProvider,
        drmSessionManagerFactoryProvider,
        infoTaskProvider,
        chunkInfoCacheProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers run in the order listed, starting
   * with Context and ending with ChunkInfoCache. Any side effects or failures in a provider happen
   * in that sequence, and an exception in one provider stops the ones after it from running. The
   * argument order must match the ExoPlayerStv constructor's parameter order. Because all nine
   * types differ, a mismatch fails to compile.
   */
  public static ExoPlayerStv provideInstance(
      Provider<Context> contextProvider,
      Provider<SurfaceRenderView> surfaceRenderViewProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider,
      Provider<ExoPlayerFactoryStv> exoPlayerFactoryStvProvider,
      Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    return new ExoPlayerStv(
        contextProvider.get(),
        surfaceRenderViewProvider.get(),
        hlsMediaSourceFactoryProvider.get(),
        dashMediaSourceFactoryProvider.get(),
        extractorMediaSourceFactoryProvider.get(),
        exoPlayerFactoryStvProvider.get(),
        drmSessionManagerFactoryProvider.get(),
        infoTaskProvider.get(),
        chunkInfoCacheProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. It lets callers obtain the factory through a
   * static method with the same argument list as provideInstance.
   */
  public static ExoPlayerStv_Factory create(
      Provider<Context> contextProvider,
      Provider<SurfaceRenderView> surfaceRenderViewProvider,
      Provider<HlsMediaSourceFactory> hlsMediaSourceFactoryProvider,
      Provider<DashMediaSourceFactory> dashMediaSourceFactoryProvider,
      Provider<ExtractorMediaSourceFactory> extractorMediaSourceFactoryProvider,
      Provider<ExoPlayerFactoryStv> exoPlayerFactoryStvProvider,
      Provider<DrmSessionManagerFactory> drmSessionManagerFactoryProvider,
      Provider<ScheduledTask> infoTaskProvider,
      Provider<ChunkInfoCache> chunkInfoCacheProvider) {
    return new ExoPlayerStv_Factory(
        contextProvider,
        surfaceRenderViewProvider,
        hlsMediaSourceFactoryProvider,
        dashMediaSourceFactoryProvider,
        extractorMediaSourceFactoryProvider,
        exoPlayerFactoryStvProvider,
        drmSessionManagerFactoryProvider,
        infoTaskProvider,
        chunkInfoCacheProvider);
  }

  /**
   * Builds an ExoPlayerStv from already resolved values, bypassing providers entirely. Each
   * argument goes to the constructor unchanged, in the same order provideInstance uses.
   */
  public static ExoPlayerStv newExoPlayerStv(
      Context context,
      SurfaceRenderView surfaceRenderView,
      HlsMediaSourceFactory hlsMediaSourceFactory,
      DashMediaSourceFactory dashMediaSourceFactory,
      ExtractorMediaSourceFactory extractorMediaSourceFactory,
      ExoPlayerFactoryStv exoPlayerFactoryStv,
      DrmSessionManagerFactory drmSessionManagerFactory,
      ScheduledTask infoTask,
      ChunkInfoCache chunkInfoCache) {
    return new ExoPlayerStv(
        context,
        surfaceRenderView,
        hlsMediaSourceFactory,
        dashMediaSourceFactory,
        extractorMediaSourceFactory,
        exoPlayerFactoryStv,
        drmSessionManagerFactory,
        infoTask,
        chunkInfoCache);
  }
}
