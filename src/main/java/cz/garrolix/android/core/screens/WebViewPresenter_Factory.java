/*
 * Creates WebViewPresenter objects for the injection graph. Each get call draws a MainThreadBus
 * from the stored provider and passes it to the package-private constructor, which this factory
 * can reach because it is in the same package.
 */
package cz.garrolix.android.core.screens;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  private final Provider<MainThreadBus> busProvider;

  public WebViewPresenter_Factory(Provider<MainThreadBus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public WebViewPresenter get() {
    return provideInstance(busProvider);
  }

  public static WebViewPresenter provideInstance(Provider<MainThreadBus> busProvider) {
    return new WebViewPresenter(busProvider.get());
  }

  public static WebViewPresenter_Factory create(Provider<MainThreadBus> busProvider) {
    return new WebViewPresenter_Factory(busProvider);
  }

  public static WebViewPresenter newWebViewPresenter(MainThreadBus bus) {
    return new WebViewPresenter(bus);
  }
}
