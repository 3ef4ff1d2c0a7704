/*
 * Dagger factory that builds a new ChromecastHandler on each get. It resolves the player from its
 * provider at once but passes the CastContext provider through unresolved, so the context stays
 * lazy. The static helpers let callers build a handler or a factory without holding an instance.
 */
package cz.garrolix.android;

import com.google.android.gms.cast.framework.CastContext;

import cz.garrolix.android.media.player.ChromecastPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastHandler_Factory implements Factory<ChromecastHandler> {
  private final Provider<ChromecastPlayer> chromecastPlayerProvider;
  private final Provider<CastContext> castContextProvider;

  public ChromecastHandler_Factory(
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<CastContext> castContextProvider) {
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.castContextProvider = castContextProvider;
  }

  @Override
  public ChromecastHandler get() {
    return provideInstance(chromecastPlayerProvider, castContextProvider);
  }

  public static ChromecastHandler provideInstance(
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<CastContext> castContextProvider) {
    // Only the player is resolved here; no CastContext is created until ChromecastHandler.init
    // calls get on the provider.
    return new ChromecastHandler(chromecastPlayerProvider.get(), castContextProvider);
  }

  public static ChromecastHandler_Factory create(
      Provider<ChromecastPlayer> chromecastPlayerProvider,
      Provider<CastContext> castContextProvider) {
    return new ChromecastHandler_Factory(chromecastPlayerProvider, castContextProvider);
  }

  /**
   * Takes a player that is already resolved, bypassing chromecastPlayerProvider.
   */
  public static ChromecastHandler newChromecastHandler(
      ChromecastPlayer chromecastPlayer, Provider<CastContext> castContextProvider) {
    return new ChromecastHandler(chromecastPlayer, castContextProvider);
  }
}
