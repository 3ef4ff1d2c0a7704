/*
 * Creates FlavorCustomizations through its no-argument constructor. create returns one shared
 * factory, and get or newFlavorCustomizations builds a new object on every call.
 */
package cz.garrolix.android.flavor;

import dagger.internal.Factory;

public final class FlavorCustomizations_Factory implements Factory<FlavorCustomizations> {
  /**
   * The factory holds no state, so one shared instance serves every create call.
   */
  private static final FlavorCustomizations_Factory INSTANCE = new FlavorCustomizations_Factory();

  @Override
  public FlavorCustomizations get() {
    return provideInstance();
  }

  public static FlavorCustomizations provideInstance() {
    return new FlavorCustomizations();
  }

  public static FlavorCustomizations_Factory create() {
    return INSTANCE;
  }

  public static FlavorCustomizations newFlavorCustomizations() {
    return new FlavorCustomizations();
  }
}
