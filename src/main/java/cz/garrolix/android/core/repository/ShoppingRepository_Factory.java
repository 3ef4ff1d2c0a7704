/*
 * Builds ShoppingRepository objects for the injection graph from two stored providers. Each get
 * call asks both providers for a value and passes the results to a new repository. Whether the
 * ApiCalls and BaseRepositoryKT objects are shared between repositories depends on how those
 * providers are scoped, not on this factory.
 */
package cz.garrolix.android.core.repository;

import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingRepository_Factory implements Factory<ShoppingRepository> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<BaseRepositoryKT> baseRepositoryKTProvider;

  public ShoppingRepository_Factory(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseRepositoryKT> baseRepositoryKTProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseRepositoryKTProvider = baseRepositoryKTProvider;
  }

  @Override
  public ShoppingRepository get() {
    return provideInstance(apiCallsProvider, baseRepositoryKTProvider);
  }

  public static ShoppingRepository provideInstance(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseRepositoryKT> baseRepositoryKTProvider) {
    // The providers are read in argument order, ApiCalls first, on every call; nothing is kept
    // between calls.
    return new ShoppingRepository(apiCallsProvider.get(), baseRepositoryKTProvider.get());
  }

  public static ShoppingRepository_Factory create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseRepositoryKT> baseRepositoryKTProvider) {
    return new ShoppingRepository_Factory(apiCallsProvider, baseRepositoryKTProvider);
  }

  public static ShoppingRepository newShoppingRepository(ApiCalls apiCalls,
      BaseRepositoryKT baseRepositoryKT) {
    return new ShoppingRepository(apiCalls, baseRepositoryKT);
  }
}
