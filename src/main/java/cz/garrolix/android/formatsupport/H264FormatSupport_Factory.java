/*
 * Creates H264FormatSupport from a MediaCodecListProvider. get resolves the provider through
 * provideInstance and constructs a new checker on every call; the factory holds no instance.
 * newH264FormatSupport builds one from a list provider the caller passes in.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class H264FormatSupport_Factory implements Factory<H264FormatSupport> {
  private final Provider<MediaCodecListProvider> mediaCodecListProviderProvider;

  public H264FormatSupport_Factory(Provider<MediaCodecListProvider> mediaCodecListProviderProvider) {
    this.mediaCodecListProviderProvider = mediaCodecListProviderProvider;
  }

  @Override
  public H264FormatSupport get() {
    return provideInstance(mediaCodecListProviderProvider);
  }

  public static H264FormatSupport provideInstance(
      Provider<MediaCodecListProvider> mediaCodecListProviderProvider) {
    // The list provider is resolved at this point, on each call, and passed straight to the
    // constructor.
    return new H264FormatSupport(mediaCodecListProviderProvider.get());
  }

  public static H264FormatSupport_Factory create(
      Provider<MediaCodecListProvider> mediaCodecListProviderProvider) {
    return new H264FormatSupport_Factory(mediaCodecListProviderProvider);
  }

  /**
   * Takes the list provider directly and skips the Provider indirection.
   */
  public static H264FormatSupport newH264FormatSupport(
      MediaCodecListProvider mediaCodecListProvider) {
    return new H264FormatSupport(mediaCodecListProvider);
  }
}
