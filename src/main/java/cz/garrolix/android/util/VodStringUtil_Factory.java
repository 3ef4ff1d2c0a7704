/*
 * Supplies VodStringUtil objects through Dagger's Factory interface. Each get() builds one from
 * the Resources the held provider returns at that moment. create() wraps a provider in a new
 * factory, while newVodStringUtil takes Resources directly with no provider involved.
 */
package cz.garrolix.android.util;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodStringUtil_Factory implements Factory<VodStringUtil> {
  private final Provider<Resources> resourcesProvider;

  public VodStringUtil_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VodStringUtil get() {
    return provideInstance(resourcesProvider);
  }

  public static VodStringUtil provideInstance(Provider<Resources> resourcesProvider) {
    return new VodStringUtil(resourcesProvider.get());
  }

  public static VodStringUtil_Factory create(Provider<Resources> resourcesProvider) {
    return new VodStringUtil_Factory(resourcesProvider);
  }

  public static VodStringUtil newVodStringUtil(Resources resources) {
    return new VodStringUtil(resources);
  }
}
