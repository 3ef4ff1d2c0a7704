/*
 * Builds ColorProvider for Dagger from a Context provider. create() wraps the provider, get()
 * resolves it and constructs a new ColorProvider on each call, and newColorProvider takes a ready
 * Context.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColorProvider_Factory implements Factory<ColorProvider> {
  private final Provider<Context> contextProvider;

  public ColorProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorProvider get() {  
    // The Context is fetched from the provider on each get(), not when the factory is created.
    return provideInstance(contextProvider);
  }

  public static ColorProvider provideInstance(Provider<Context> contextProvider) {  
    return new ColorProvider(contextProvider.get());
  }

  public static ColorProvider_Factory create(Provider<Context> contextProvider) {  
    return new ColorProvider_Factory(contextProvider);
  }

  public static ColorProvider newColorProvider(Context context) {  
    return new ColorProvider(context);
  }
}
