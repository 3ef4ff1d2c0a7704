/*
 * Dagger factory for PreviewSupplier that resolves a TimedDataRepository and a PreviewCacher from
 * providers. get delegates to provideInstance, create wraps the providers, and newPreviewSupplier
 * builds from plain values.
 */
package cz.garrolix.android.seekbarpreview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewSupplier_Factory implements Factory<PreviewSupplier> {
  private final Provider<TimedDataRepository> timedDataRepositoryProvider;

  private final Provider<PreviewCacher> previewCacherProvider;

  public PreviewSupplier_Factory(Provider<TimedDataRepository> timedDataRepositoryProvider,
      Provider<PreviewCacher> previewCacherProvider) {
    this.timedDataRepositoryProvider = timedDataRepositoryProvider;
    this.previewCacherProvider = previewCacherProvider;
  }

  @Override
  public PreviewSupplier get() {
    // Builds a new supplier on every call, so two gets do not share cached timed data or playback
    // state.
    return provideInstance(timedDataRepositoryProvider, previewCacherProvider);
  }

  public static PreviewSupplier provideInstance(
      Provider<TimedDataRepository> timedDataRepositoryProvider,
      Provider<PreviewCacher> previewCacherProvider) {
    // Each resolved PreviewCacher comes from its provider, so whether suppliers share one depends
    // on how that provider is bound.
    return new PreviewSupplier(timedDataRepositoryProvider.get(), previewCacherProvider.get());
  }

  public static PreviewSupplier_Factory create(
      Provider<TimedDataRepository> timedDataRepositoryProvider,
      Provider<PreviewCacher> previewCacherProvider) {
    // The providers are only stored here and are resolved later, on get.
    return new PreviewSupplier_Factory(timedDataRepositoryProvider, previewCacherProvider);
  }

  public static PreviewSupplier newPreviewSupplier(TimedDataRepository timedDataRepository,
      PreviewCacher previewCacher) {
    // Direct construction from ready instances, skipping providers.
    return new PreviewSupplier(timedDataRepository, previewCacher);
  }
}
