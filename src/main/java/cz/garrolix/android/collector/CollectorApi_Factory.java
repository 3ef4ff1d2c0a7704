/*
 * Dagger factory for CollectorApi: the shared stateless INSTANCE builds a fresh CollectorApi with
 * the no-argument constructor on each get and caches nothing itself.
 */
package cz.garrolix.android.collector;

import dagger.internal.Factory;

public final class CollectorApi_Factory implements Factory<CollectorApi> {
  private static final CollectorApi_Factory INSTANCE = new CollectorApi_Factory();

  @Override
  public CollectorApi get() {
    return provideInstance();
  }

  public static CollectorApi provideInstance() {
    return new CollectorApi();
  }

  public static CollectorApi_Factory create() {
    return INSTANCE;
  }

  public static CollectorApi newCollectorApi() {
    return new CollectorApi();
  }
}
