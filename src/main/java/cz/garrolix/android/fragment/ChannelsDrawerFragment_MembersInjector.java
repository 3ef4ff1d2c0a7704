/*
 * Dagger MembersInjector for ChannelsDrawerFragment: it holds one Provider per injected field, set
 * once by the constructor or by create, and on each injectMembers call asks every provider for a
 * value and writes it straight into the matching field of the given fragment. Each static injectX
 * method assigns a single field, so one dependency can also be set alone. Whether two calls hand
 * out the same object depends on the bindings behind the providers, not on this class.
 */
package cz.garrolix.android.fragment;

import android.view.inputmethod.InputMethodManager;

import cz.garrolix.android.adapter.PvrAdapter;
import cz.garrolix.android.adapter.SearchAdapter;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodCategoryTextListAdapter;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsDrawerFragment_MembersInjector implements MembersInjector<ChannelsDrawerFragment> {
  /**
   * Despite its name this field is a Provider of StyledResourceProvider, not the resource provider
   * itself; injectMembers calls its get() to obtain the value.
   */
  private final Provider<StyledResourceProvider> mStyledResourceProvider;

  /**
   * From here on each provider field feeds the fragment field named without the Provider suffix,
   * for example mSearchAdapterProvider feeds mSearchAdapter and mApiProvider feeds mApi.
   */
  private final Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider;

  private final Provider<SearchAdapter> mSearchAdapterProvider;

  private final Provider<PvrAdapter> mPvrAdapterProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  private final Provider<ApiCalls> mApiProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  /**
   * Supplies the ScheduledTask written to mHideDrawersTask; like every provider here it is only
   * read, never replaced, after construction.
   */
  private final Provider<ScheduledTask> mHideDrawersTaskProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is obtained until
   * injectMembers runs; create forwards its arguments positionally, so both parameter lists must
   * keep the same order.
   */
  public ChannelsDrawerFragment_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<SearchAdapter> mSearchAdapterProvider,
      Provider<PvrAdapter> mPvrAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<ScheduledTask> mHideDrawersTaskProvider) {
    this.mStyledResourceProvider = mStyledResourceProvider;
    this.mVodCategoryTextListAdapterProvider = mVodCategoryTextListAdapterProvider;
    this.mSearchAdapterProvider = mSearchAdapterProvider;
    this.mPvrAdapterProvider = mPvrAdapterProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mApiProvider = mApiProvider;
    this.mBusProvider = mBusProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mHideDrawersTaskProvider = mHideDrawersTaskProvider;
  }

  public static MembersInjector<ChannelsDrawerFragment> create(
      Provider<StyledResourceProvider> mStyledResourceProvider,
      Provider<VodCategoryTextListAdapter> mVodCategoryTextListAdapterProvider,
      Provider<SearchAdapter> mSearchAdapterProvider,
      Provider<PvrAdapter> mPvrAdapterProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<ApiCalls> mApiProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<ScheduledTask> mHideDrawersTaskProvider) {
    // Passes the arguments on in exactly the order they were received.
    return new ChannelsDrawerFragment_MembersInjector(
        mStyledResourceProvider, 
        mVodCategoryTextListAdapterProvider, 
        mSearchAdapterProvider, 
        mPvrAdapterProvider, 
        mInputMethodManagerProvider, 
        mApiProvider, 
        mBusProvider, 
        mAppPreferencesProvider, 
        mFlavorCustomizationsProvider, 
        mNetInfoProvider, 
        mHideDrawersTaskProvider);
  }

  /**
   * Runs the eleven assignments in field declaration order; each get() happens just before its own
   * field is set, so a provider that throws leaves the earlier fields already written and the
   * later ones untouched.
   */
  @Override
  public void injectMembers(ChannelsDrawerFragment instance) {
    injectMStyledResourceProvider(instance, mStyledResourceProvider.get());
    injectMVodCategoryTextListAdapter(instance, mVodCategoryTextListAdapterProvider.get());
    injectMSearchAdapter(instance, mSearchAdapterProvider.get());
    injectMPvrAdapter(instance, mPvrAdapterProvider.get());
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMApi(instance, mApiProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMHideDrawersTask(instance, mHideDrawersTaskProvider.get());
  }

  /**
   * Each static method below writes the field directly, so the target fields must not be private;
   * none checks for null, so a null value is stored as is.
   */
  public static void injectMStyledResourceProvider(
      ChannelsDrawerFragment instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMVodCategoryTextListAdapter(
      ChannelsDrawerFragment instance, VodCategoryTextListAdapter mVodCategoryTextListAdapter) {
    instance.mVodCategoryTextListAdapter = mVodCategoryTextListAdapter;
  }

  public static void injectMSearchAdapter(
      ChannelsDrawerFragment instance, SearchAdapter mSearchAdapter) {
    instance.mSearchAdapter = mSearchAdapter;
  }

  public static void injectMPvrAdapter(
      ChannelsDrawerFragment instance, PvrAdapter mPvrAdapter) {
    instance.mPvrAdapter = mPvrAdapter;
  }

  public static void injectMInputMethodManager(
      ChannelsDrawerFragment instance, InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  public static void injectMApi(ChannelsDrawerFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMBus(ChannelsDrawerFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMAppPreferences(
      ChannelsDrawerFragment instance, AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMFlavorCustomizations(
      ChannelsDrawerFragment instance, FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMNetInfo(ChannelsDrawerFragment instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  /**
   * Last assignment injectMembers performs; a new injected field would need its own provider
   * field, constructor and create parameter, a call in injectMembers and a method like this one.
   */
  public static void injectMHideDrawersTask(
      ChannelsDrawerFragment instance, ScheduledTask mHideDrawersTask) {
    instance.mHideDrawersTask = mHideDrawersTask;
  }
}
