/*
 * Dagger factory that builds a VodEntryViewModel from four dependencies: the bus, a web-service
 * URL helper, the VOD repository and the shopping repository. The constructor and create() only
 * capture the providers. get() hands them to provideInstance, which resolves them at call time, so
 * repeated get() calls can produce separate view models. newVodEntryViewModel is the path for
 * callers that already hold the four instances.
 */
package cz.garrolix.android.vod.viewmodels;

import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.WebServiceUrlUtil;
import cz.garrolix.android.vod.repository.VodRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodEntryViewModel_Factory implements Factory<VodEntryViewModel> {
  private final Provider<MainThreadBus> busProvider;

  private final Provider<WebServiceUrlUtil> urlUtilProvider;

  private final Provider<VodRepository> repositoryProvider;

  private final Provider<ShoppingRepository> shoppingRepositoryProvider;

  public VodEntryViewModel_Factory(Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> urlUtilProvider, Provider<VodRepository> repositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider) {
    this.busProvider = busProvider;
    this.urlUtilProvider = urlUtilProvider;
    this.repositoryProvider = repositoryProvider;
    this.shoppingRepositoryProvider = shoppingRepositoryProvider;
  }

  @Override
  public VodEntryViewModel get() {
    return provideInstance(
        busProvider, urlUtilProvider, repositoryProvider, shoppingRepositoryProvider);
  }

  public static VodEntryViewModel provideInstance(Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> urlUtilProvider, Provider<VodRepository> repositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider) {
    // The providers are resolved in the constructor's argument order. If one of them throws,
    // creation stops before any view model exists, and the providers after it are never asked.
    return
        new VodEntryViewModel(
            busProvider.get(),
            urlUtilProvider.get(),
            repositoryProvider.get(),
            shoppingRepositoryProvider.get());
  }

  /**
   * Nothing is resolved here. A provider that cannot yet supply its value only fails later, when
   * get() is first called.
   */
  public static VodEntryViewModel_Factory create(Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> urlUtilProvider, Provider<VodRepository> repositoryProvider,
      Provider<ShoppingRepository> shoppingRepositoryProvider) {
    return new VodEntryViewModel_Factory(
        busProvider, urlUtilProvider, repositoryProvider, shoppingRepositoryProvider);
  }

  /** Proxies {@link VodEntryViewModel#VodEntryViewModel} */
  public static VodEntryViewModel newVodEntryViewModel(MainThreadBus bus,
      WebServiceUrlUtil urlUtil, VodRepository repository,
      ShoppingRepository shoppingRepository) {
    return new VodEntryViewModel(bus, urlUtil, repository, shoppingRepository);
  }
}
