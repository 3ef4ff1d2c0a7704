/*
 * Supplies VodShoppingItemScreenFactory objects through Dagger's Factory interface. It has no
 * dependencies, so create() always returns the single shared INSTANCE, while get() and
 * newVodShoppingItemScreenFactory build a new one each call.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class VodShoppingItemScreenFactory_Factory implements Factory<VodShoppingItemScreenFactory> {
  private static final VodShoppingItemScreenFactory_Factory INSTANCE = new VodShoppingItemScreenFactory_Factory();

  @Override
  public VodShoppingItemScreenFactory get() {
    return provideInstance();
  }

  public static VodShoppingItemScreenFactory provideInstance() {
    return new VodShoppingItemScreenFactory();
  }

  public static VodShoppingItemScreenFactory_Factory create() {
    return INSTANCE;
  }

  public static VodShoppingItemScreenFactory newVodShoppingItemScreenFactory() {
    return new VodShoppingItemScreenFactory();
  }
}
