/*
 * Builds the MediaCodecListProvider by handing an AndroidVersionUtil, obtained from an injected
 * Provider, to PlayerModule.provideMediaCodecListProvider. The module method receives the version
 * helper, so any choice based on the platform version is made there, not in this class. Both get()
 * and the static provideInstance resolve the helper at call time and apply the null check.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideMediaCodecListProviderFactory
    implements Factory<MediaCodecListProvider> {
  private final PlayerModule module;

  /**
   * Fetched on each get() rather than at construction.
   */
  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  public PlayerModule_ProvideMediaCodecListProviderFactory(
      PlayerModule module, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.module = module;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public MediaCodecListProvider get() {
    // AndroidVersionUtil is resolved first, then the module runs. A null result throws
    // NullPointerException with this message, and nothing is cached.
    return Preconditions.checkNotNull(
        module.provideMediaCodecListProvider(androidVersionUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MediaCodecListProvider provideInstance(
      PlayerModule module, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    // Routes through the proxy so its null check applies here too.
    return proxyProvideMediaCodecListProvider(module, androidVersionUtilProvider.get());
  }

  public static PlayerModule_ProvideMediaCodecListProviderFactory create(
      PlayerModule module, Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    return new PlayerModule_ProvideMediaCodecListProviderFactory(
        module, androidVersionUtilProvider);
  }

  /** Proxies {@link PlayerModule#provideMediaCodecListProvider(AndroidVersionUtil)}. */
  public static MediaCodecListProvider proxyProvideMediaCodecListProvider(
      PlayerModule instance, AndroidVersionUtil androidVersionUtil) {
    return Preconditions.checkNotNull(
        instance.provideMediaCodecListProvider(androidVersionUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
