/*
 * Builds DrawableProvider for Dagger from Context and Resources providers. create() stores the
 * providers, and get() resolves both and constructs a new DrawableProvider each time.
 * newDrawableProvider takes the two values directly, for callers that already hold them.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawableProvider_Factory implements Factory<DrawableProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public DrawableProvider_Factory(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {  
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DrawableProvider get() {  
    return provideInstance(contextProvider, resourcesProvider);
  }

  public static DrawableProvider provideInstance(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {  
    // Both providers are queried on every call, and their values are passed in constructor order:
    // Context first, then Resources.
    return new DrawableProvider(contextProvider.get(), resourcesProvider.get());
  }

  public static DrawableProvider_Factory create(
      Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {  
    return new DrawableProvider_Factory(contextProvider, resourcesProvider);
  }

  public static DrawableProvider newDrawableProvider(Context context, Resources resources) {  
    return new DrawableProvider(context, resources);
  }
}
