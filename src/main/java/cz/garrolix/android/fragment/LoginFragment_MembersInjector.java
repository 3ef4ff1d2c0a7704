/*
 * Fills the dependency fields of a LoginFragment from twelve javax.inject Providers held by one
 * injector object. A caller builds the injector through create or the constructor, then calls
 * injectMembers on each fragment instance. That method asks every provider for a value and hands
 * it to the matching static setter, which writes straight into the fragment's field. The static
 * setters can also be called on their own to set a single field, for example to put in a test
 * double. Nothing is shared between fragments beyond the providers themselves.
 */
package cz.garrolix.android.fragment;

import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.util.LongClickListener;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;
import cz.garrolix.androidapi.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it writes into the fields of a LoginFragment that
 * already exists instead of constructing one. Because the fields are assigned directly, they must
 * be visible to this package and not final.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Each provider is kept instead of its value, so every injectMembers call asks again. Whether
   * the same object comes back each time depends on how that provider is scoped.
   */
  private final Provider<ApiCalls> mApiProvider;

  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<InputMethodManager> mInputMethodManagerProvider;

  private final Provider<LongClickListener> mLoginLongClickListenerProvider;

  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<LoginRepository> mLoginRepositoryProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  /**
   * Stores the twelve providers as given and calls none of them, so nothing is resolved until
   * injectMembers runs. Each parameter has a different type argument, so passing two of them in
   * the wrong order fails to compile.
   */
  public LoginFragment_MembersInjector(
      Provider<ApiCalls> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<LongClickListener> mLoginLongClickListenerProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    this.mApiProvider = mApiProvider;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mInputMethodManagerProvider = mInputMethodManagerProvider;
    this.mLoginLongClickListenerProvider = mLoginLongClickListenerProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
  }

  /**
   * Static factory that returns the injector as its MembersInjector interface, passing the
   * arguments to the constructor in the same order.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ApiCalls> mApiProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<InputMethodManager> mInputMethodManagerProvider,
      Provider<LongClickListener> mLoginLongClickListenerProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    return new LoginFragment_MembersInjector(mApiProvider, mSharedPreferencesProvider, mBusProvider, mNetInfoProvider, mAccountPreferencesProvider, mAccountManagerUtilProvider, mInputMethodManagerProvider, mLoginLongClickListenerProvider, mFlavorCustomizationsProvider, mToastFactoryProvider, mLoginRepositoryProvider, mWebPageOpenUiHelperProvider);
  }

  /**
   * The instance must not be null: after the first provider call, the first setter would throw a
   * NullPointerException.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    // Each provider's get() is called once per injection, in field declaration order. If one of
    // them throws, the fields set before it stay set and the later ones keep their previous
    // values.
    injectMApi(instance, mApiProvider.get());
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMInputMethodManager(instance, mInputMethodManagerProvider.get());
    injectMLoginLongClickListener(instance, mLoginLongClickListenerProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMLoginRepository(instance, mLoginRepositoryProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check, so a null value is stored
   * as is. injectMembers calls all of them, and outside code can call any one alone.
   */
  public static void injectMApi(LoginFragment instance, ApiCalls mApi) {
    instance.mApi = mApi;
  }

  public static void injectMSharedPreferences(LoginFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMBus(LoginFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMNetInfo(LoginFragment instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAccountPreferences(LoginFragment instance,
      AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAccountManagerUtil(LoginFragment instance,
      AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMInputMethodManager(LoginFragment instance,
      InputMethodManager mInputMethodManager) {
    instance.mInputMethodManager = mInputMethodManager;
  }

  public static void injectMLoginLongClickListener(LoginFragment instance,
      LongClickListener mLoginLongClickListener) {
    instance.mLoginLongClickListener = mLoginLongClickListener;
  }

  public static void injectMFlavorCustomizations(LoginFragment instance,
      FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMToastFactory(LoginFragment instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMLoginRepository(LoginFragment instance,
      LoginRepository mLoginRepository) {
    instance.mLoginRepository = mLoginRepository;
  }

  public static void injectMWebPageOpenUiHelper(LoginFragment instance,
      WebPageOpenUiHelper mWebPageOpenUiHelper) {
    // This is the last setter. A new LoginFragment dependency needs its own provider field, a
    // constructor and create parameter, a line in injectMembers and a setter shaped like this one.
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }
}
