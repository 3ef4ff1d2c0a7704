/*
 * Dagger factory for ChromecastPlayer. get and provideInstance take a DrmUrlUtil from the provider
 * and pass it to the injected constructor. create wraps a provider in a new factory, and
 * newChromecastPlayer builds straight from a ready DrmUrlUtil. The factory keeps no instance, so
 * each call constructs a new player.
 */
package cz.garrolix.android.media.player;

import cz.garrolix.android.core.util.drm.DrmUrlUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastPlayer_Factory implements Factory<ChromecastPlayer> {
  private final Provider<DrmUrlUtil> drmUrlUtilProvider;

  public ChromecastPlayer_Factory(Provider<DrmUrlUtil> drmUrlUtilProvider) {
    this.drmUrlUtilProvider = drmUrlUtilProvider;
  }

  @Override
  public ChromecastPlayer get() {
    return provideInstance(drmUrlUtilProvider);
  }

  public static ChromecastPlayer provideInstance(Provider<DrmUrlUtil> drmUrlUtilProvider) {
    return new ChromecastPlayer(drmUrlUtilProvider.get());
  }

  public static ChromecastPlayer_Factory create(Provider<DrmUrlUtil> drmUrlUtilProvider) {
    return new ChromecastPlayer_Factory(drmUrlUtilProvider);
  }

  public static ChromecastPlayer newChromecastPlayer(DrmUrlUtil drmUrlUtil) {
    return new ChromecastPlayer(drmUrlUtil);
  }
}
