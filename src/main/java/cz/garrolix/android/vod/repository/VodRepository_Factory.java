/*
 * Dagger factory that builds VodRepository from a provider of ApiCalls and a provider of
 * BaseRepositoryKT. get() delegates to provideInstance, so every call constructs a new repository,
 * and the factory itself keeps no instance. create() wraps the two providers in a factory, and
 * newVodRepository skips the providers and constructs directly from instances that are already
 * built.
 */
package cz.garrolix.android.vod.repository;

import cz.garrolix.android.core.repository.BaseRepositoryKT;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodRepository_Factory implements Factory<VodRepository> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<BaseRepositoryKT> baseRepositoryProvider;

  public VodRepository_Factory(
      Provider<ApiCalls> apiProvider, Provider<BaseRepositoryKT> baseRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public VodRepository get() {
    return provideInstance(apiProvider, baseRepositoryProvider);
  }

  public static VodRepository provideInstance(
      Provider<ApiCalls> apiProvider, Provider<BaseRepositoryKT> baseRepositoryProvider) {
    // The providers are read here, on each request, not when the factory is created, so dependency
    // lookup is deferred until a repository is actually needed.
    return new VodRepository(apiProvider.get(), baseRepositoryProvider.get());
  }

  public static VodRepository_Factory create(
      Provider<ApiCalls> apiProvider, Provider<BaseRepositoryKT> baseRepositoryProvider) {
    return new VodRepository_Factory(apiProvider, baseRepositoryProvider);
  }

  public static VodRepository newVodRepository(ApiCalls api, BaseRepositoryKT baseRepository) {
    return new VodRepository(api, baseRepository);
  }
}
