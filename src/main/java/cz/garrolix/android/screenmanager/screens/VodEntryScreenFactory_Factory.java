/*
 * Supplies VodEntryScreenFactory objects through Dagger's Factory interface. It needs no
 * dependencies, so create() returns one shared INSTANCE, and get() builds a new
 * VodEntryScreenFactory each call.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class VodEntryScreenFactory_Factory implements Factory<VodEntryScreenFactory> {
  private static final VodEntryScreenFactory_Factory INSTANCE = new VodEntryScreenFactory_Factory();

  @Override
  public VodEntryScreenFactory get() {
    return provideInstance();
  }

  public static VodEntryScreenFactory provideInstance() {
    return new VodEntryScreenFactory();
  }

  public static VodEntryScreenFactory_Factory create() {
    return INSTANCE;
  }

  public static VodEntryScreenFactory newVodEntryScreenFactory() {
    return new VodEntryScreenFactory();
  }
}
