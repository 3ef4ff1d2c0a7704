/*
 * Supplies BaseRepositoryKT objects to the injection graph through one shared factory; get,
 * provideInstance and newBaseRepositoryKT each build a new instance with the no-argument
 * constructor.
 */
package cz.garrolix.android.core.repository;

import dagger.internal.Factory;

public final class BaseRepositoryKT_Factory implements Factory<BaseRepositoryKT> {
  /**
   * The factory holds no state, so create always returns this one object.
   */
  private static final BaseRepositoryKT_Factory INSTANCE = new BaseRepositoryKT_Factory();

  @Override
  public BaseRepositoryKT get() {
    return provideInstance();
  }

  public static BaseRepositoryKT provideInstance() {
    return new BaseRepositoryKT();
  }

  public static BaseRepositoryKT_Factory create() {
    return INSTANCE;
  }

  public static BaseRepositoryKT newBaseRepositoryKT() {
    return new BaseRepositoryKT();
  }
}
