/*
 * Dagger factory that builds a VodEntriesViewModel from a MainThreadBus and a VodRepository.
 * create() and the constructor only store the two providers. get() delegates to provideInstance,
 * which asks each provider for a value at that moment, so each get() can yield a new view model
 * holding whatever instances the providers return. newVodEntriesViewModel bypasses providers and
 * takes ready instances.
 */
package cz.garrolix.android.vod.viewmodels;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.vod.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntriesViewModel_Factory implements Factory<VodEntriesViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<VodRepository> repositoryProvider;

  public VodEntriesViewModel_Factory(Provider<MainThreadBus> busProvider,
      Provider<VodRepository> repositoryProvider) {
    this.busProvider = busProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VodEntriesViewModel get() {
    return provideInstance(busProvider, repositoryProvider);
  }

  public static VodEntriesViewModel provideInstance(Provider<MainThreadBus> busProvider,
      Provider<VodRepository> repositoryProvider) {
    return new VodEntriesViewModel(busProvider.get(), repositoryProvider.get());
  }

  public static VodEntriesViewModel_Factory create(Provider<MainThreadBus> busProvider,
      Provider<VodRepository> repositoryProvider) {
    return new VodEntriesViewModel_Factory(busProvider, repositoryProvider);
  }

  public static VodEntriesViewModel newVodEntriesViewModel(MainThreadBus bus,
      VodRepository repository) {
    return new VodEntriesViewModel(bus, repository);
  }
}
