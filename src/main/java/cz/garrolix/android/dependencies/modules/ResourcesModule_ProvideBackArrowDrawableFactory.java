/*
 * Supplies the white-tinted back-arrow VectorDrawableCompat by handing a DrawableProvider and a
 * ColorProvider, each from its own provider, to ResourcesModule.provideBackArrowDrawable. get
 * routes through provideInstance, which resolves both dependencies, and then through the proxy,
 * which calls the module and rejects null. Unlike the single-dependency factories, this one holds
 * two providers and passes them on in the same drawable-then-color order at every step.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.graphics.drawable.VectorDrawableCompat;

import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.DrawableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideBackArrowDrawableFactory
    implements Factory<VectorDrawableCompat> {
  private final ResourcesModule module;

  private final Provider<DrawableProvider> drawableProvider;

  private final Provider<ColorProvider> colorProvider;

  public ResourcesModule_ProvideBackArrowDrawableFactory(
      ResourcesModule module,
      Provider<DrawableProvider> drawableProvider,
      Provider<ColorProvider> colorProvider) {
    this.module = module;
    this.drawableProvider = drawableProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VectorDrawableCompat get() {
    return provideInstance(module, drawableProvider, colorProvider);
  }

  public static VectorDrawableCompat provideInstance(
      ResourcesModule module,
      Provider<DrawableProvider> drawableProvider,
      Provider<ColorProvider> colorProvider) {
    // Java evaluates arguments left to right, so the drawable provider is read before the color
    // provider; each get reads both afresh.
    return proxyProvideBackArrowDrawable(module, drawableProvider.get(), colorProvider.get());
  }

  public static ResourcesModule_ProvideBackArrowDrawableFactory create(
      ResourcesModule module,
      Provider<DrawableProvider> drawableProvider,
      Provider<ColorProvider> colorProvider) {
    return new ResourcesModule_ProvideBackArrowDrawableFactory(
        module, drawableProvider, colorProvider);
  }

  public static VectorDrawableCompat proxyProvideBackArrowDrawable(
      ResourcesModule instance, DrawableProvider drawableProvider, ColorProvider colorProvider) {
    return Preconditions.checkNotNull(
        instance.provideBackArrowDrawable(drawableProvider, colorProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
