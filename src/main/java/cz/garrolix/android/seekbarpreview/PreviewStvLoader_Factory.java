/*
 * Dagger factory for PreviewStvLoader that resolves a PreviewSupplier, a request creator and a
 * Context from providers. get delegates to provideInstance, create wraps the providers, and
 * newPreviewStvLoader builds from plain values.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewStvLoader_Factory implements Factory<PreviewStvLoader> {
  private final Provider<PreviewSupplier> previewSupplierProvider;

  private final Provider<PicassoRequestCreator> picassoRequestCreatorProvider;

  private final Provider<Context> contextProvider;

  public PreviewStvLoader_Factory(Provider<PreviewSupplier> previewSupplierProvider,
      Provider<PicassoRequestCreator> picassoRequestCreatorProvider,
      Provider<Context> contextProvider) {
    this.previewSupplierProvider = previewSupplierProvider;
    this.picassoRequestCreatorProvider = picassoRequestCreatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewStvLoader get() {
    // Each call builds a new loader, and each new loader sets up its own buffered position
    // subscription in its constructor.
    return provideInstance(previewSupplierProvider, picassoRequestCreatorProvider, contextProvider);
  }

  public static PreviewStvLoader provideInstance(Provider<PreviewSupplier> previewSupplierProvider,
      Provider<PicassoRequestCreator> picassoRequestCreatorProvider,
      Provider<Context> contextProvider) {
    // Argument order is supplier, request creator, context; it must match the loader's
    // constructor.
    return new PreviewStvLoader(previewSupplierProvider.get(), picassoRequestCreatorProvider.get(), contextProvider.get());
  }

  public static PreviewStvLoader_Factory create(
      Provider<PreviewSupplier> previewSupplierProvider,
      Provider<PicassoRequestCreator> picassoRequestCreatorProvider,
      Provider<Context> contextProvider) {
    // Providers are stored as given and not resolved until get is called.
    return new PreviewStvLoader_Factory(previewSupplierProvider, picassoRequestCreatorProvider, contextProvider);
  }

  public static PreviewStvLoader newPreviewStvLoader(PreviewSupplier previewSupplier,
      PicassoRequestCreator picassoRequestCreator, Context context) {
    // Builds directly from ready instances, skipping the providers.
    return new PreviewStvLoader(previewSupplier, picassoRequestCreator, context);
  }
}
