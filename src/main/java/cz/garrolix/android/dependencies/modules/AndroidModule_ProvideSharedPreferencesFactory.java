/*
 * Supplies SharedPreferences through Dagger's Factory interface. get() resolves a Context, passes
 * it to AndroidModule.provideSharedPreferences and fails fast on a null result. Both the
 * constructor and the static create method only store the module and the provider.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(
      AndroidModule module, Provider<Context> contextProvider) {
    // Calls the module once per call, so whether callers share one preferences object depends on
    // what the module returns.
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_ProvideSharedPreferencesFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(
      AndroidModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message and never reaches
    // the injection site.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
