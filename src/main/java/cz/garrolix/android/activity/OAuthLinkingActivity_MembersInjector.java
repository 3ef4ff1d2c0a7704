/*
 * Sets OAuthLinkingActivity's injected fields. The constructor stores one Provider per field, and
 * injectMembers reads each provider once and passes the value to a public static setter. Each
 * setter writes the activity's package-private field directly, so a field made private or moved
 * out of the package breaks this class at compile time. The setters are static, so a single field
 * can be set without building an injector.
 */
package cz.garrolix.android.activity;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.core.account.AccountManagerUtil;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.web.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OAuthLinkingActivity_MembersInjector implements MembersInjector<OAuthLinkingActivity> {
  private final Provider<StyledResourceProvider> mStyledResourceProviderProvider;

  private final Provider<VectorDrawableCompat> mBackArrowProvider;

  private final Provider<AccountPreferences> mAccountPreferencesProvider;

  private final Provider<AccountManagerUtil> mAccountManagerUtilProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<ToastFactory> mToastFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Feeds mLoginRepository, the source of the linking call in link().
   */
  private final Provider<LoginRepository> mLoginRepositoryProvider;

  /**
   * Feeds mFlavorCustomizations, which onCreate calls at the end of setup.
   */
  private final Provider<FlavorCustomizations> mFlavorCustomizationsProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  public OAuthLinkingActivity_MembersInjector(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VectorDrawableCompat> mBackArrowProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    this.mStyledResourceProviderProvider = mStyledResourceProviderProvider;
    this.mBackArrowProvider = mBackArrowProvider;
    this.mAccountPreferencesProvider = mAccountPreferencesProvider;
    this.mAccountManagerUtilProvider = mAccountManagerUtilProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mToastFactoryProvider = mToastFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mLoginRepositoryProvider = mLoginRepositoryProvider;
    this.mFlavorCustomizationsProvider = mFlavorCustomizationsProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
  }

  public static MembersInjector<OAuthLinkingActivity> create(
      Provider<StyledResourceProvider> mStyledResourceProviderProvider,
      Provider<VectorDrawableCompat> mBackArrowProvider,
      Provider<AccountPreferences> mAccountPreferencesProvider,
      Provider<AccountManagerUtil> mAccountManagerUtilProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<ToastFactory> mToastFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<LoginRepository> mLoginRepositoryProvider,
      Provider<FlavorCustomizations> mFlavorCustomizationsProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider) {
    // Only forwards to the constructor, in the same parameter order.
    return new OAuthLinkingActivity_MembersInjector(mStyledResourceProviderProvider, mBackArrowProvider, mAccountPreferencesProvider, mAccountManagerUtilProvider, mNetInfoProvider, mToastFactoryProvider, mPicassoProvider, mLoginRepositoryProvider, mFlavorCustomizationsProvider, mWebPageOpenUiHelperProvider);
  }

  @Override
  public void injectMembers(OAuthLinkingActivity instance) {
    // One get() per provider per injection, so unscoped bindings give each activity its own
    // objects. The setters are plain writes that do not read one another, so reordering these
    // lines has no effect.
    injectMStyledResourceProvider(instance, mStyledResourceProviderProvider.get());
    injectMBackArrow(instance, mBackArrowProvider.get());
    injectMAccountPreferences(instance, mAccountPreferencesProvider.get());
    injectMAccountManagerUtil(instance, mAccountManagerUtilProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMToastFactory(instance, mToastFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMLoginRepository(instance, mLoginRepositoryProvider.get());
    injectMFlavorCustomizations(instance, mFlavorCustomizationsProvider.get());
    // Every field is set before onCreate goes on past its inject call, which is why the activity
    // can use them right after that line.
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
  }

  /**
   * A single assignment with no null check, so a provider returning null leaves the field null.
   * Every setter below works the same way.
   */
  public static void injectMStyledResourceProvider(OAuthLinkingActivity instance, StyledResourceProvider mStyledResourceProvider) {
    instance.mStyledResourceProvider = mStyledResourceProvider;
  }

  public static void injectMBackArrow(OAuthLinkingActivity instance, VectorDrawableCompat mBackArrow) {
    instance.mBackArrow = mBackArrow;
  }

  public static void injectMAccountPreferences(OAuthLinkingActivity instance, AccountPreferences mAccountPreferences) {
    instance.mAccountPreferences = mAccountPreferences;
  }

  public static void injectMAccountManagerUtil(OAuthLinkingActivity instance, AccountManagerUtil mAccountManagerUtil) {
    instance.mAccountManagerUtil = mAccountManagerUtil;
  }

  public static void injectMNetInfo(OAuthLinkingActivity instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMToastFactory(OAuthLinkingActivity instance, ToastFactory mToastFactory) {
    instance.mToastFactory = mToastFactory;
  }

  public static void injectMPicasso(OAuthLinkingActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMLoginRepository(OAuthLinkingActivity instance, LoginRepository mLoginRepository) {
    instance.mLoginRepository = mLoginRepository;
  }

  public static void injectMFlavorCustomizations(OAuthLinkingActivity instance, FlavorCustomizations mFlavorCustomizations) {
    instance.mFlavorCustomizations = mFlavorCustomizations;
  }

  public static void injectMWebPageOpenUiHelper(OAuthLinkingActivity instance, WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }
}
