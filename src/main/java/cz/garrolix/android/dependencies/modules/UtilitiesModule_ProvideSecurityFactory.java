/*
 * Supplies Security by resolving a Context from its provider and passing it to the module's
 * provideSecurity. get calls provideInstance, which calls proxyProvideSecurity; there the module
 * result is checked for null before it is returned. Each get repeats the Context lookup and the
 * module call.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.util.Security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideSecurityFactory implements Factory<Security> {
  private final UtilitiesModule module;

  private final Provider<Context> contextProvider;

  public UtilitiesModule_ProvideSecurityFactory(
      UtilitiesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Security get() {
    return provideInstance(module, contextProvider);
  }

  public static Security provideInstance(
      UtilitiesModule module, Provider<Context> contextProvider) {
    // The Context is resolved anew on every call, not when the factory is created.
    return proxyProvideSecurity(module, contextProvider.get());
  }

  public static UtilitiesModule_ProvideSecurityFactory create(
      UtilitiesModule module, Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideSecurityFactory(module, contextProvider);
  }

  public static Security proxyProvideSecurity(UtilitiesModule instance, Context context) {
    // A null Security from the module triggers an exception carrying this message.
    return Preconditions.checkNotNull(
        instance.provideSecurity(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
