/*
 * Builds RestartWrapperImpl objects for the injection graph. Each get call takes a Context from
 * the stored provider and calls the package-private constructor. The factory itself keeps no
 * instance, so two direct get calls produce two objects, and the Singleton scope has to be applied
 * around it.
 */
package cz.garrolix.android.core.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartWrapperImpl_Factory implements Factory<RestartWrapperImpl> {
  private final Provider<Context> contextProvider;

  public RestartWrapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestartWrapperImpl get() {
    return provideInstance(contextProvider);
  }

  public static RestartWrapperImpl provideInstance(Provider<Context> contextProvider) {
    return new RestartWrapperImpl(contextProvider.get());
  }

  public static RestartWrapperImpl_Factory create(Provider<Context> contextProvider) {
    return new RestartWrapperImpl_Factory(contextProvider);
  }

  public static RestartWrapperImpl newRestartWrapperImpl(Context context) {
    return new RestartWrapperImpl(context);
  }
}
