/*
 * Supplies a LoginRepository built by RepositoryModule.providesLoginRepository from an Android
 * Context. get delegates to the static provideInstance, which reads the Context from its provider
 * and passes it to the proxy. The proxy calls the module and throws a NullPointerException if it
 * returns null. Nothing is cached here, so each get asks the module again.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLoginRepositoryFactory
    implements Factory<LoginRepository> {
  private final RepositoryModule module;

  /**
   * Which Context arrives is decided by the binding behind this provider, not by this class.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesLoginRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    return provideInstance(module, contextProvider);
  }

  public static LoginRepository provideInstance(
      RepositoryModule module, Provider<Context> contextProvider) {
    return proxyProvidesLoginRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesLoginRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesLoginRepositoryFactory(module, contextProvider);
  }

  public static LoginRepository proxyProvidesLoginRepository(
      RepositoryModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesLoginRepository(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
