/*
 * Dagger factory for Validator. get(), provideInstance() and newValidator() each build a new
 * Validator on every call, while create() always returns the one shared factory instance.
 */
package cz.garrolix.android.vod.util;

import dagger.internal.Factory;

public final class Validator_Factory implements Factory<Validator> {
  private static final Validator_Factory INSTANCE = new Validator_Factory();

  @Override
  public Validator get() {
    return provideInstance();
  }

  public static Validator provideInstance() {
    return new Validator();
  }

  public static Validator_Factory create() {
    return INSTANCE;
  }

  public static Validator newValidator() {
    return new Validator();
  }
}
