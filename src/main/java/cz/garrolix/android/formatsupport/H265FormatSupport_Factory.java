/*
 * Creates H265FormatSupport from a MediaCodecListProvider and an AndroidVersionUtil. get calls
 * provideInstance, which resolves both providers and constructs a new checker on every call; the
 * factory keeps no instance. create wraps the providers, and newH265FormatSupport builds a checker
 * from objects the caller supplies.
 */
package cz.garrolix.android.formatsupport;

import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H265FormatSupport_Factory implements Factory<H265FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProviderProvider;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  public H265FormatSupport_Factory(
      Provider<MediaCodecListProvider> mediaCodecListProviderProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.mediaCodecListProviderProvider = mediaCodecListProviderProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public H265FormatSupport get() {
    return provideInstance(mediaCodecListProviderProvider, androidVersionUtilProvider);
  }

  public static H265FormatSupport provideInstance(
      Provider<MediaCodecListProvider> mediaCodecListProviderProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    // The codec list provider is resolved before the version util, matching the constructor's
    // parameter order.
    return new H265FormatSupport(
        mediaCodecListProviderProvider.get(), androidVersionUtilProvider.get());
  }

  public static H265FormatSupport_Factory create(
      Provider<MediaCodecListProvider> mediaCodecListProviderProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    // Stores the providers only; nothing is resolved until get.
    return new H265FormatSupport_Factory(mediaCodecListProviderProvider, androidVersionUtilProvider);
  }

  public static H265FormatSupport newH265FormatSupport(
          MediaCodecListProvider mediaCodecListProvider, AndroidVersionUtil androidVersionUtil) {
    // Takes ready objects and skips the Provider indirection.
    return new H265FormatSupport(mediaCodecListProvider, androidVersionUtil);
  }
}
