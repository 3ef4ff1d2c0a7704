/*
 * Dagger factory for BrowserUtil, which needs no dependencies; create always returns one shared
 * factory, while get builds a new BrowserUtil on each call.
 */
package cz.garrolix.android.utils.web;

import dagger.internal.Factory;

public final class BrowserUtil_Factory implements Factory<BrowserUtil> {
  private static final BrowserUtil_Factory INSTANCE = new BrowserUtil_Factory();

  @Override
  public BrowserUtil get() {
    return provideInstance();
  }

  public static BrowserUtil provideInstance() {
    return new BrowserUtil();
  }

  public static BrowserUtil_Factory create() {
    return INSTANCE;
  }

  public static BrowserUtil newBrowserUtil() {
    return new BrowserUtil();
  }
}
