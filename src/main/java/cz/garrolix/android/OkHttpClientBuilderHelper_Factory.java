/*
 * Dagger factory with no dependencies: one shared factory instance, returned by create, makes a
 * new OkHttpClientBuilderHelper on every get.
 */
package cz.garrolix.android;

import dagger.internal.Factory;

public final class OkHttpClientBuilderHelper_Factory implements Factory<OkHttpClientBuilderHelper> {
  /**
   * Holds no state, so this single instance serves every create call.
   */
  private static final OkHttpClientBuilderHelper_Factory INSTANCE = new OkHttpClientBuilderHelper_Factory();

  @Override
  public OkHttpClientBuilderHelper get() {
    return provideInstance();
  }

  public static OkHttpClientBuilderHelper provideInstance() {
    return new OkHttpClientBuilderHelper();
  }

  public static OkHttpClientBuilderHelper_Factory create() {
    return INSTANCE;
  }

  public static OkHttpClientBuilderHelper newOkHttpClientBuilderHelper() {
    return new OkHttpClientBuilderHelper();
  }
}
