/*
 * Sets the seven injectable fields of an existing VideoFragment from Dagger providers. The
 * constructor and create only keep the providers. injectMembers later calls get on each one and
 * passes the value to its static inject method, which assigns the field directly. Every
 * injectMembers call asks the providers again, so whether two fragments share an object such as
 * the ScheduledTask depends only on the provider's own scoping. The fragment's fields must stay
 * visible to this package under these names and types.
 */
package cz.garrolix.android.screens.video;

import android.arch.lifecycle.ViewModelProvider;

import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MainThreadBus> busProvider;

  private final Provider<ScheduledTask> fullscreenModeInactiveTaskProvider;

  private final Provider<NetInfo> netInfoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PlayerType> playerTypeProvider;

  private final Provider<DeviceTypeUtil> deviceTypeUtilProvider;

  /**
   * Providers are stored as given, without null checks, so a null provider only fails when
   * injectMembers calls it.
   */
  public VideoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ScheduledTask> fullscreenModeInactiveTaskProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PlayerType> playerTypeProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.busProvider = busProvider;
    this.fullscreenModeInactiveTaskProvider = fullscreenModeInactiveTaskProvider;
    this.netInfoProvider = netInfoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.playerTypeProvider = playerTypeProvider;
    this.deviceTypeUtilProvider = deviceTypeUtilProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MainThreadBus> busProvider,
      Provider<ScheduledTask> fullscreenModeInactiveTaskProvider,
      Provider<NetInfo> netInfoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PlayerType> playerTypeProvider,
      Provider<DeviceTypeUtil> deviceTypeUtilProvider) {
    // Returns a new injector on every call; nothing is cached.
    return new VideoFragment_MembersInjector(viewModelFactoryProvider, busProvider, fullscreenModeInactiveTaskProvider, netInfoProvider, appPreferencesProvider, playerTypeProvider, deviceTypeUtilProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Fields are filled in this fixed order. If any provider throws, the fields after it keep
    // their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBus(instance, busProvider.get());
    injectFullscreenModeInactiveTask(instance, fullscreenModeInactiveTaskProvider.get());
    injectNetInfo(instance, netInfoProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectPlayerType(instance, playerTypeProvider.get());
    injectDeviceTypeUtil(instance, deviceTypeUtilProvider.get());
  }

  /**
   * Each static method sets one field and can be called without an injector, overwriting whatever
   * value the field held.
   */
  public static void injectViewModelFactory(VideoFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBus(VideoFragment instance, MainThreadBus bus) {
    instance.bus = bus;
  }

  /**
   * Sets the ScheduledTask instance itself; this injector neither starts nor schedules it.
   */
  public static void injectFullscreenModeInactiveTask(VideoFragment instance, ScheduledTask fullscreenModeInactiveTask) {
    instance.fullscreenModeInactiveTask = fullscreenModeInactiveTask;
  }

  public static void injectNetInfo(VideoFragment instance, NetInfo netInfo) {
    instance.netInfo = netInfo;
  }

  public static void injectAppPreferences(VideoFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPlayerType(VideoFragment instance, PlayerType playerType) {
    // The PlayerType value is taken from its provider as it is, with no default if the provider
    // returns null.
    instance.playerType = playerType;
  }

  public static void injectDeviceTypeUtil(VideoFragment instance, DeviceTypeUtil deviceTypeUtil) {
    instance.deviceTypeUtil = deviceTypeUtil;
  }
}
