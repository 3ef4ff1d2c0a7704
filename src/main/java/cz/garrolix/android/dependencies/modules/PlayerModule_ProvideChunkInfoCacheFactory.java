/*
 * Supplies the ChunkInfoCache by calling PlayerModule.provideChunkInfoCache with no inputs. get()
 * and the static provideInstance both go through the same null-checked module call. Neither stores
 * the result, so every call reaches the module method again.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideChunkInfoCacheFactory implements Factory<ChunkInfoCache> {
  private final PlayerModule module;

  public PlayerModule_ProvideChunkInfoCacheFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public ChunkInfoCache get() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideChunkInfoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChunkInfoCache provideInstance(PlayerModule module) {
    return proxyProvideChunkInfoCache(module);
  }

  public static PlayerModule_ProvideChunkInfoCacheFactory create(PlayerModule module) {
    return new PlayerModule_ProvideChunkInfoCacheFactory(module);
  }

  /** Proxies {@link PlayerModule#provideChunkInfoCache()}. */
  public static ChunkInfoCache proxyProvideChunkInfoCache(PlayerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChunkInfoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
