/*
 * Builds SurfaceRenderView instances for injection from a Context provider and a MeasureHelper
 * provider. get() delegates to provideInstance, which fetches both values, context first, and
 * calls the view's injectable constructor. Each get() therefore creates a new view. create wraps
 * the providers, while newSurfaceRenderView takes plain values instead.
 */
package cz.garrolix.android.media.player.exo;

import android.content.Context;

import cz.garrolix.android.media.player.ijk.MeasureHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurfaceRenderView_Factory implements Factory<SurfaceRenderView> {
  private final Provider<Context> contextProvider;

  private final Provider<MeasureHelper> measureHelperProvider;

  public SurfaceRenderView_Factory(Provider<Context> contextProvider,
      Provider<MeasureHelper> measureHelperProvider) {
    this.contextProvider = contextProvider;
    this.measureHelperProvider = measureHelperProvider;
  }

  @Override
  public SurfaceRenderView get() {  
    return provideInstance(contextProvider, measureHelperProvider);
  }

  public static SurfaceRenderView provideInstance(Provider<Context> contextProvider,
      Provider<MeasureHelper> measureHelperProvider) {  
    // A new view is made on every call, which matters because an Android view can have only one
    // parent at a time.
    return new SurfaceRenderView(contextProvider.get(), measureHelperProvider.get());
  }

  public static SurfaceRenderView_Factory create(Provider<Context> contextProvider,
      Provider<MeasureHelper> measureHelperProvider) {  
    return new SurfaceRenderView_Factory(contextProvider, measureHelperProvider);
  }

  public static SurfaceRenderView newSurfaceRenderView(Context context, MeasureHelper measureHelper) {
    return new SurfaceRenderView(context, measureHelper);
  }
}
