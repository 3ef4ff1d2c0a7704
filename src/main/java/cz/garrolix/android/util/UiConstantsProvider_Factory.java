/*
 * Supplies UiConstantsProvider objects through Dagger's Factory interface.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class UiConstantsProvider_Factory implements Factory<UiConstantsProvider> {
  /**
   * A single stateless factory is enough because each get(), provideInstance() or
   * newUiConstantsProvider() call builds a fresh UiConstantsProvider.
   */
  private static final UiConstantsProvider_Factory INSTANCE = new UiConstantsProvider_Factory();

  @Override
  public UiConstantsProvider get() {
    return provideInstance();
  }

  public static UiConstantsProvider provideInstance() {
    return new UiConstantsProvider();
  }

  public static UiConstantsProvider_Factory create() {
    return INSTANCE;
  }

  public static UiConstantsProvider newUiConstantsProvider() {
    return new UiConstantsProvider();
  }
}
