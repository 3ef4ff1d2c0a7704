/*
 * Fills six dependency fields of a VideoControllerView, following Dagger's MembersInjector
 * contract. Each injectMembers call asks every stored Provider for a value in a fixed order: color
 * provider, bus, network info, preferences, device type, then preview loader. It passes each value
 * to a matching static method that writes one field. The static methods can also be called on
 * their own to set a single field.
 */
package cz.garrolix.android.ui;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoControllerView_MembersInjector
    implements MembersInjector<VideoControllerView> {
  /**
   * One Provider per injected field; whether get() hands back a shared or a new object depends on
   * how each Provider is bound.
   */
  private final Provider<ColorProvider> mColorProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<NetInfo> mNetInfoProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<DeviceTypeUtil> mDeviceTypeUtilProvider;

  private final Provider<PreviewStvLoader> loaderProvider;

  public VideoControllerView_MembersInjector(
      Provider<ColorProvider> mColorProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<PreviewStvLoader> loaderProvider) {
    this.mColorProvider = mColorProvider;
    this.mBusProvider = mBusProvider;
    this.mNetInfoProvider = mNetInfoProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mDeviceTypeUtilProvider = mDeviceTypeUtilProvider;
    this.loaderProvider = loaderProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<VideoControllerView> create(
      Provider<ColorProvider> mColorProvider,
      Provider<MainThreadBus> mBusProvider,
      Provider<NetInfo> mNetInfoProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<DeviceTypeUtil> mDeviceTypeUtilProvider,
      Provider<PreviewStvLoader> loaderProvider) {
    return new VideoControllerView_MembersInjector(
        mColorProvider,
        mBusProvider,
        mNetInfoProvider,
        mAppPreferencesProvider,
        mDeviceTypeUtilProvider,
        loaderProvider);
  }

  /**
   * Overwrites all six fields on every call, so a second call replaces the earlier values with
   * fresh Provider results.
   */
  @Override
  public void injectMembers(VideoControllerView instance) {
    injectMColorProvider(instance, mColorProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMNetInfo(instance, mNetInfoProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMDeviceTypeUtil(instance, mDeviceTypeUtilProvider.get());
    injectLoader(instance, loaderProvider.get());
  }

  /**
   * Each static setter writes the field directly, so the field must be visible from this package;
   * it does no null check and has no other side effect.
   */
  public static void injectMColorProvider(VideoControllerView instance, ColorProvider mColorProvider) {
    instance.mColorProvider = mColorProvider;
  }

  public static void injectMBus(VideoControllerView instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMNetInfo(VideoControllerView instance, NetInfo mNetInfo) {
    instance.mNetInfo = mNetInfo;
  }

  public static void injectMAppPreferences(VideoControllerView instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  public static void injectMDeviceTypeUtil(VideoControllerView instance,
      DeviceTypeUtil mDeviceTypeUtil) {
    instance.mDeviceTypeUtil = mDeviceTypeUtil;
  }

  public static void injectLoader(VideoControllerView instance, PreviewStvLoader loader) {
    instance.loader = loader;
  }
}
