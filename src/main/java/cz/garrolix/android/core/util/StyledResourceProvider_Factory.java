/*
 * Supplies StyledResourceProvider objects for the injection graph. Each get call takes a Context
 * from the stored provider and builds a new provider around it. The factory caches nothing, so the
 * activity scope declared on the class has to be applied around it.
 */
package cz.garrolix.android.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyledResourceProvider_Factory implements Factory<StyledResourceProvider> {
  private final Provider<Context> contextProvider;

  public StyledResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StyledResourceProvider get() {
    return provideInstance(contextProvider);
  }

  public static StyledResourceProvider provideInstance(Provider<Context> contextProvider) {
    return new StyledResourceProvider(contextProvider.get());
  }

  public static StyledResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new StyledResourceProvider_Factory(contextProvider);
  }

  /**
   * Builds directly from the given Context and does not go through a provider.
   */
  public static StyledResourceProvider newStyledResourceProvider(Context context) {
    return new StyledResourceProvider(context);
  }
}
