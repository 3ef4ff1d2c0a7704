/*
 * Dagger factory that builds WebPageOpenHelper from an IntentChecker provider and a BrowserUtil
 * provider. Each get call fetches both values and returns a new helper, holding no instance
 * itself. create wraps providers in a new factory, and newWebPageOpenHelper takes the dependencies
 * directly.
 */
package cz.garrolix.android.utils.web;

import cz.garrolix.android.utils.IntentChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenHelper_Factory implements Factory<WebPageOpenHelper> {
  /**
   * Queried on every get, not when the factory is constructed.
   */
  private final Provider<IntentChecker> intentCheckerProvider;

  private final Provider<BrowserUtil> browserUtilProvider;

  public WebPageOpenHelper_Factory(
      Provider<IntentChecker> intentCheckerProvider,
      Provider<BrowserUtil> browserUtilProvider) {
    this.intentCheckerProvider = intentCheckerProvider;
    this.browserUtilProvider = browserUtilProvider;
  }

  @Override
  public WebPageOpenHelper get() {
    return provideInstance(intentCheckerProvider, browserUtilProvider);
  }

  public static WebPageOpenHelper provideInstance(
      Provider<IntentChecker> intentCheckerProvider,
      Provider<BrowserUtil> browserUtilProvider) {
    // Provider order matches the constructor: the checker first, the browser utility second.
    return new WebPageOpenHelper(intentCheckerProvider.get(), browserUtilProvider.get());
  }

  public static WebPageOpenHelper_Factory create(
      Provider<IntentChecker> intentCheckerProvider,
      Provider<BrowserUtil> browserUtilProvider) {
    return new WebPageOpenHelper_Factory(intentCheckerProvider, browserUtilProvider);
  }

  public static WebPageOpenHelper newWebPageOpenHelper(
      IntentChecker pIntentChecker, BrowserUtil pBrowserUtil) {
    return new WebPageOpenHelper(pIntentChecker, pBrowserUtil);
  }
}
