/*
 * Supplies the API URL string to Dagger by calling PreferencesModule.provideApiUrl with an
 * AppPreferences taken from the given provider. create builds the factory, and get delegates to
 * the static provideInstance. provideInstance resolves the dependency and hands it to the proxy
 * method. Nothing is cached, so each get repeats the lookup.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideApiUrlFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public PreferencesModule_ProvideApiUrlFactory(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, appPreferencesProvider);
  }

  public static String provideInstance(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return proxyProvideApiUrl(module, appPreferencesProvider.get());
  }

  public static PreferencesModule_ProvideApiUrlFactory create(
      PreferencesModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new PreferencesModule_ProvideApiUrlFactory(module, appPreferencesProvider);
  }

  public static String proxyProvideApiUrl(
      PreferencesModule instance, AppPreferences appPreferences) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // because the binding is not declared nullable.
    return Preconditions.checkNotNull(
        instance.provideApiUrl(appPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
