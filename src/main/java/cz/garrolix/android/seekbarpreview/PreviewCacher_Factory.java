/*
 * Dagger factory for PreviewCacher that pulls a request creator, a Context and two Integer sizes
 * from providers. get delegates to provideInstance, which resolves all four providers at every
 * call and passes them to the constructor in a fixed order. create wraps providers in a factory,
 * and newPreviewCacher builds directly from plain values.
 */
package cz.garrolix.android.seekbarpreview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewCacher_Factory implements Factory<PreviewCacher> {
  private final Provider<PicassoRequestCreator> picassoRequestCreatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Width and height share the type Provider<Integer>, so swapping them in the constructor or in
   * create still compiles but passes the wrong dimension.
   */
  private final Provider<Integer> widthProvider;

  private final Provider<Integer> heightProvider;

  public PreviewCacher_Factory(Provider<PicassoRequestCreator> picassoRequestCreatorProvider,
      Provider<Context> contextProvider, Provider<Integer> widthProvider,
      Provider<Integer> heightProvider) {
    this.picassoRequestCreatorProvider = picassoRequestCreatorProvider;
    this.contextProvider = contextProvider;
    this.widthProvider = widthProvider;
    this.heightProvider = heightProvider;
  }

  @Override
  public PreviewCacher get() {
    // No caching happens here, so each get builds a separate PreviewCacher.
    return provideInstance(picassoRequestCreatorProvider, contextProvider, widthProvider, heightProvider);
  }

  public static PreviewCacher provideInstance(
      Provider<PicassoRequestCreator> picassoRequestCreatorProvider, Provider<Context> contextProvider,
      Provider<Integer> widthProvider, Provider<Integer> heightProvider) {
    // Argument order must match the PreviewCacher constructor: creator, context, width, then
    // height.
    return new PreviewCacher(picassoRequestCreatorProvider.get(), contextProvider.get(), widthProvider.get(), heightProvider.get());
  }

  public static PreviewCacher_Factory create(
      Provider<PicassoRequestCreator> picassoRequestCreatorProvider, Provider<Context> contextProvider,
      Provider<Integer> widthProvider, Provider<Integer> heightProvider) {
    return new PreviewCacher_Factory(picassoRequestCreatorProvider, contextProvider, widthProvider, heightProvider);
  }

  public static PreviewCacher newPreviewCacher(PicassoRequestCreator picassoRequestCreator,
      Context context, int width, int height) {
    // Same construction as provideInstance, with values supplied directly instead of through
    // providers.
    return new PreviewCacher(picassoRequestCreator, context, width, height);
  }
}
