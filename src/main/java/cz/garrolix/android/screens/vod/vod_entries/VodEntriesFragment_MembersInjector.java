/*
 * Fills the injected fields of a VodEntriesFragment: the view model factory, the main-thread bus
 * and the entries adapter. injectMembers asks each provider once, in that order. The static
 * helpers write the fields directly, so those fields must be visible from this package. The
 * helpers can also be called alone to inject a single field.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.arch.lifecycle.ViewModelProvider;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodEntriesFragment_MembersInjector implements MembersInjector<VodEntriesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<VodEntriesAdapter> adapterProvider;

  public VodEntriesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<VodEntriesAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<VodEntriesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<VodEntriesAdapter> adapterProvider) {
    return new VodEntriesFragment_MembersInjector(viewModelFactoryProvider, busProvider, adapterProvider);
  }

  @Override
  public void injectMembers(VodEntriesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    // The adapter provider decides whether the fragment shares an adapter or gets a new one.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(VodEntriesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(VodEntriesFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  public static void injectAdapter(VodEntriesFragment instance, VodEntriesAdapter adapter) {
    instance.adapter = adapter;
  }
}
