/*
 * Fills the injected fields of a VodEntryFragment from six providers: a view-model factory, a
 * MainThreadBus, a WebServiceUrlUtil, a VodEntryFABAdapter used for buttons, a VodEntriesAdapter
 * used for related entries, and a Picasso instance. injectMembers calls get() once on each
 * provider and hands the result to a static setter that writes straight into the matching fragment
 * field, so those fields must stay visible within this package. The static setters can also be
 * called one at a time with values built elsewhere.
 */
package cz.garrolix.android.screens.vod.vod_entry;

import android.arch.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.WebServiceUrlUtil;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodEntryFragment_MembersInjector implements MembersInjector<VodEntryFragment> {
  /**
   * Kept as a provider rather than a value, so each injectMembers call asks for the instance at
   * that moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<WebServiceUrlUtil> webServiceUrlUtilProvider;

  private final Provider<VodEntryFABAdapter> buttonsAdapterProvider;

  private final Provider<VodEntriesAdapter> relatedEntriesAdapterProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The six providers are only stored here; none of them is called until injectMembers runs.
   */
  public VodEntryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider,
      Provider<VodEntryFABAdapter> buttonsAdapterProvider,
      Provider<VodEntriesAdapter> relatedEntriesAdapterProvider,
      Provider<Picasso> picassoProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.webServiceUrlUtilProvider = webServiceUrlUtilProvider;
    this.buttonsAdapterProvider = buttonsAdapterProvider;
    this.relatedEntriesAdapterProvider = relatedEntriesAdapterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<VodEntryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<WebServiceUrlUtil> webServiceUrlUtilProvider,
      Provider<VodEntryFABAdapter> buttonsAdapterProvider,
      Provider<VodEntriesAdapter> relatedEntriesAdapterProvider,
      Provider<Picasso> picassoProvider) {
    return new VodEntryFragment_MembersInjector(viewModelFactoryProvider, busProvider, webServiceUrlUtilProvider, buttonsAdapterProvider, relatedEntriesAdapterProvider, picassoProvider);
  }

  /**
   * Fields are set in a fixed order with one get() per provider per call, so injecting two
   * fragments asks each provider twice. Whether the fragments end up sharing objects depends on
   * how each provider is scoped.
   */
  @Override
  public void injectMembers(VodEntryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    injectWebServiceUrlUtil(instance, webServiceUrlUtilProvider.get());
    injectButtonsAdapter(instance, buttonsAdapterProvider.get());
    injectRelatedEntriesAdapter(instance, relatedEntriesAdapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Each static inject method overwrites its field with whatever it is passed, null included, and
   * does no checking.
   */
  public static void injectViewModelFactory(VodEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(VodEntryFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  public static void injectWebServiceUrlUtil(VodEntryFragment instance,
      WebServiceUrlUtil webServiceUrlUtil) {
    instance.webServiceUrlUtil = webServiceUrlUtil;
  }

  public static void injectButtonsAdapter(VodEntryFragment instance,
      VodEntryFABAdapter buttonsAdapter) {
    instance.buttonsAdapter = buttonsAdapter;
  }

  public static void injectRelatedEntriesAdapter(VodEntryFragment instance,
      VodEntriesAdapter relatedEntriesAdapter) {
    instance.relatedEntriesAdapter = relatedEntriesAdapter;
  }

  public static void injectPicasso(VodEntryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
