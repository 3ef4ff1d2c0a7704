/*
 * Supplies EpgScreenFactory objects through Dagger's Factory interface. It has no dependencies, so
 * create() returns one shared INSTANCE, while get() still builds a new EpgScreenFactory each time.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class EpgScreenFactory_Factory implements Factory<EpgScreenFactory> {
  private static final EpgScreenFactory_Factory INSTANCE = new EpgScreenFactory_Factory();

  @Override
  public EpgScreenFactory get() {
    return provideInstance();
  }

  public static EpgScreenFactory provideInstance() {
    return new EpgScreenFactory();
  }

  public static EpgScreenFactory_Factory create() {
    return INSTANCE;
  }

  public static EpgScreenFactory newEpgScreenFactory() {
    return new EpgScreenFactory();
  }
}
