/*
 * Dagger factory for WebPageOpenUiHelper, combining the open helper, the toast factory and the
 * error string id. Each get call reads all three providers and builds a new helper, keeping no
 * instance of its own. create takes providers, while newWebPageOpenUiHelper takes ready values
 * with a primitive int id.
 */
package cz.garrolix.android.utils.web;

import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPageOpenUiHelper_Factory implements Factory<WebPageOpenUiHelper> {
  private final Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  /**
   * Supplies the error string id as a boxed Integer; provideInstance unboxes it for the
   * constructor's int parameter, so a null from this provider throws NullPointerException.
   */
  private final Provider<Integer> errorStrIdProvider;

  public WebPageOpenUiHelper_Factory(
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<Integer> errorStrIdProvider) {
    this.webPageOpenHelperProvider = webPageOpenHelperProvider;
    this.toastFactoryProvider = toastFactoryProvider;
    this.errorStrIdProvider = errorStrIdProvider;
  }

  @Override
  public WebPageOpenUiHelper get() {
    return provideInstance(webPageOpenHelperProvider, toastFactoryProvider, errorStrIdProvider);
  }

  public static WebPageOpenUiHelper provideInstance(
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<Integer> errorStrIdProvider) {
    // Argument order follows the constructor: open helper, toast factory, then string id.
    return new WebPageOpenUiHelper(webPageOpenHelperProvider.get(), toastFactoryProvider.get(), errorStrIdProvider.get());
  }

  public static WebPageOpenUiHelper_Factory create(
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ToastFactory> toastFactoryProvider,
      Provider<Integer> errorStrIdProvider) {
    return new WebPageOpenUiHelper_Factory(webPageOpenHelperProvider, toastFactoryProvider, errorStrIdProvider);
  }

  public static WebPageOpenUiHelper newWebPageOpenUiHelper(
      WebPageOpenHelper pWebPageOpenHelper, ToastFactory pToastFactory, int pWebPageOpenUiHelperErrorStrId) {
    return new WebPageOpenUiHelper(pWebPageOpenHelper, pToastFactory, pWebPageOpenUiHelperErrorStrId);
  }
}
