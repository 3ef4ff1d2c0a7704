/*
 * Builds FormatSupport from an H264FormatSupport and an H265FormatSupport. get resolves both
 * providers through provideInstance and constructs a new FormatSupport each time. newFormatSupport
 * does the same with objects the caller already has.
 */
package cz.garrolix.android.formatsupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatSupport_Factory implements Factory<FormatSupport> {
  private final Provider<H264FormatSupport> h264FormatSupportProvider;

  private final Provider<H265FormatSupport> h265FormatSupportProvider;

  public FormatSupport_Factory(
      Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    this.h264FormatSupportProvider = h264FormatSupportProvider;
    this.h265FormatSupportProvider = h265FormatSupportProvider;
  }

  @Override
  public FormatSupport get() {
    return provideInstance(h264FormatSupportProvider, h265FormatSupportProvider);
  }

  public static FormatSupport provideInstance(
      Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    // The H.264 provider is resolved before the H.265 one, and a new FormatSupport is constructed
    // on each call.
    return new FormatSupport(h264FormatSupportProvider.get(), h265FormatSupportProvider.get());
  }

  public static FormatSupport_Factory create(
      Provider<H264FormatSupport> h264FormatSupportProvider,
      Provider<H265FormatSupport> h265FormatSupportProvider) {
    return new FormatSupport_Factory(h264FormatSupportProvider, h265FormatSupportProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies both checkers directly.
   */
  public static FormatSupport newFormatSupport(
      H264FormatSupport h264FormatSupport, H265FormatSupport h265FormatSupport) {
    return new FormatSupport(h264FormatSupport, h265FormatSupport);
  }
}
