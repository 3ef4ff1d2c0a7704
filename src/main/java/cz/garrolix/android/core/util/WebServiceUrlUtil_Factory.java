/*
 * Creates WebServiceUrlUtil objects from two providers, one for the base URL string and one for
 * ApiCalls. The constructor's named qualifier is not visible here. The component therefore has to
 * pass in the String provider that is bound to that name.
 */
package cz.garrolix.android.core.util;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebServiceUrlUtil_Factory implements Factory<WebServiceUrlUtil> {
  private final Provider<String> baseUrlProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  public WebServiceUrlUtil_Factory(
      Provider<String> baseUrlProvider, Provider<ApiCalls> apiCallsProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.apiCallsProvider = apiCallsProvider;
  }

  @Override
  public WebServiceUrlUtil get() {
    return provideInstance(baseUrlProvider, apiCallsProvider);
  }

  public static WebServiceUrlUtil provideInstance(
      Provider<String> baseUrlProvider, Provider<ApiCalls> apiCallsProvider) {
    // Both values are read from their providers on every call, base URL first.
    return new WebServiceUrlUtil(baseUrlProvider.get(), apiCallsProvider.get());
  }

  public static WebServiceUrlUtil_Factory create(
      Provider<String> baseUrlProvider, Provider<ApiCalls> apiCallsProvider) {
    return new WebServiceUrlUtil_Factory(baseUrlProvider, apiCallsProvider);
  }

  public static WebServiceUrlUtil newWebServiceUrlUtil(String baseUrl, ApiCalls api) {
    return new WebServiceUrlUtil(baseUrl, api);
  }
}
