/*
 * Dagger factory that produces VodAllCategoriesEntriesPresenter from providers of ApiCalls and
 * MainThreadBus. get() calls provideInstance, which reads both providers and constructs a new
 * presenter on each call; the factory itself keeps no instance, whatever the class's scope
 * annotation says. create() builds the factory, and newVodAllCategoriesEntriesPresenter constructs
 * directly from existing instances. Because it sits in the same package, it can reach the
 * package-private constructor.
 */
package cz.garrolix.android.vod.screens.all_categories_entries;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.androidapi.ApiCalls;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodAllCategoriesEntriesPresenter_Factory implements Factory<VodAllCategoriesEntriesPresenter> {
  private final Provider<ApiCalls> apiProvider;

  private final Provider<MainThreadBus> busProvider;

  public VodAllCategoriesEntriesPresenter_Factory(
      Provider<ApiCalls> apiProvider, Provider<MainThreadBus> busProvider) {
    this.apiProvider = apiProvider;
    this.busProvider = busProvider;
  }

  @Override
  public VodAllCategoriesEntriesPresenter get() {
    return provideInstance(apiProvider, busProvider);
  }

  public static VodAllCategoriesEntriesPresenter provideInstance(
      Provider<ApiCalls> apiProvider, Provider<MainThreadBus> busProvider) {
    return new VodAllCategoriesEntriesPresenter(apiProvider.get(), busProvider.get());
  }

  public static VodAllCategoriesEntriesPresenter_Factory create(
      Provider<ApiCalls> apiProvider, Provider<MainThreadBus> busProvider) {
    return new VodAllCategoriesEntriesPresenter_Factory(apiProvider, busProvider);
  }

  public static VodAllCategoriesEntriesPresenter newVodAllCategoriesEntriesPresenter(ApiCalls api,
      MainThreadBus bus) {
    return new VodAllCategoriesEntriesPresenter(api, bus);
  }
}
