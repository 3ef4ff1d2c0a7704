/*
 * Binds TimedDataRepository to its implementation by passing a TimedDataRepositoryImpl from a
 * provider through RepositoryModule.provideTimedDataRepository. A component calls create once with
 * the module and provider, then calls get per request. get delegates to provideInstance, which
 * resolves the implementation and hands it to the proxy, and the proxy throws if the module
 * returns null. No state is kept beyond the two final references, and nothing is cached between
 * calls.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.android.seekbarpreview.TimedDataRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTimedDataRepositoryFactory
    implements Factory<TimedDataRepository> {
  private final RepositoryModule module;

  private final Provider<TimedDataRepositoryImpl> timedDataRepositoryProvider;

  public RepositoryModule_ProvideTimedDataRepositoryFactory(
      RepositoryModule module, Provider<TimedDataRepositoryImpl> timedDataRepositoryProvider) {
    this.module = module;
    this.timedDataRepositoryProvider = timedDataRepositoryProvider;
  }

  @Override
  public TimedDataRepository get() {
    return provideInstance(module, timedDataRepositoryProvider);
  }

  public static TimedDataRepository provideInstance(
      RepositoryModule module, Provider<TimedDataRepositoryImpl> timedDataRepositoryProvider) {
    // The implementation is fetched before the module method runs, so any failure while obtaining
    // it surfaces here rather than inside the module.
    return proxyProvideTimedDataRepository(module, timedDataRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTimedDataRepositoryFactory create(
      RepositoryModule module, Provider<TimedDataRepositoryImpl> timedDataRepositoryProvider) {
    return new RepositoryModule_ProvideTimedDataRepositoryFactory(
        module, timedDataRepositoryProvider);
  }

  public static TimedDataRepository proxyProvideTimedDataRepository(
      RepositoryModule instance, TimedDataRepositoryImpl timedDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideTimedDataRepository(timedDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
