/*
 * Derives the PlayerType from AppPreferences through PlayerModule.providePlayerType. The
 * preferences come from an injected Provider on every call, so each get() passes them in again
 * instead of reusing a value fixed when the factory was created. The device PlayerInfoProvider
 * factory takes a PlayerType as its input.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerTypeFactory implements Factory<PlayerType> {
  private final PlayerModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PlayerModule_ProvidePlayerTypeFactory(
      PlayerModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public PlayerType get() {
    // A null PlayerType from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerType(appPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlayerType provideInstance(
      PlayerModule module, Provider<AppPreferences> appPreferencesProvider) {
    // Resolves AppPreferences, then defers to the proxy for the module call and the null check.
    return proxyProvidePlayerType(module, appPreferencesProvider.get());
  }

  public static PlayerModule_ProvidePlayerTypeFactory create(
      PlayerModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PlayerModule_ProvidePlayerTypeFactory(module, appPreferencesProvider);
  }

  /** Proxies {@link PlayerModule#providePlayerType(AppPreferences)}. */
  public static PlayerType proxyProvidePlayerType(
      PlayerModule instance, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(
        instance.providePlayerType(appPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
