/*
 * Supplies HwInfo to the dependency graph by taking an ActivityManager and an AndroidVersionUtil
 * from their providers and passing them to the module's provideHwInfo. get delegates to
 * provideInstance, which resolves both providers and then calls proxyProvideHwInfo; that method
 * invokes the module and rejects a null result. The factory holds no result, so every get call
 * runs the module method again.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;

import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideHwInfoFactory implements Factory<HwInfo> {
  private final UtilitiesModule module;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<AndroidVersionUtil> androidVersionUtilProvider;

  public UtilitiesModule_ProvideHwInfoFactory(
      UtilitiesModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    this.module = module;
    this.activityManagerProvider = activityManagerProvider;
    this.androidVersionUtilProvider = androidVersionUtilProvider;
  }

  @Override
  public HwInfo get() {
    return provideInstance(module, activityManagerProvider, androidVersionUtilProvider);
  }

  public static HwInfo provideInstance(
      UtilitiesModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    // The activity manager provider is resolved before the version util provider, because Java
    // evaluates arguments left to right.
    return proxyProvideHwInfo(
        module, activityManagerProvider.get(), androidVersionUtilProvider.get());
  }

  /**
   * Only wraps the arguments; no provider is touched until get is called.
   */
  public static UtilitiesModule_ProvideHwInfoFactory create(
      UtilitiesModule module,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AndroidVersionUtil> androidVersionUtilProvider) {
    return new UtilitiesModule_ProvideHwInfoFactory(
        module, activityManagerProvider, androidVersionUtilProvider);
  }

  public static HwInfo proxyProvideHwInfo(
      UtilitiesModule instance, ActivityManager am, AndroidVersionUtil androidVersionUtil) {
    // If the module returns null, checkNotNull throws with this message, so callers of get never
    // receive a null HwInfo.
    return Preconditions.checkNotNull(
        instance.provideHwInfo(am, androidVersionUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
