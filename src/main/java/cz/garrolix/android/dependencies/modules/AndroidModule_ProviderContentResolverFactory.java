/*
 * Supplies a ContentResolver from AndroidModule.providerContentResolver, fed with a Context taken
 * from contextProvider on each get(). The chain runs from get() to provideInstance to
 * proxyProviderContentResolver: it resolves the input first, then calls the module, then
 * null-checks the result.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProviderContentResolverFactory
    implements Factory<ContentResolver> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProviderContentResolverFactory(
      AndroidModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module, contextProvider);
  }

  public static ContentResolver provideInstance(
      AndroidModule module, Provider<Context> contextProvider) {
    // contextProvider.get() runs before the module is called, so a failure inside the provider
    // surfaces here and not in the module.
    return proxyProviderContentResolver(module, contextProvider.get());
  }

  public static AndroidModule_ProviderContentResolverFactory create(
      AndroidModule module, Provider<Context> contextProvider) {
    return new AndroidModule_ProviderContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver proxyProviderContentResolver(
      AndroidModule instance, Context context) {
    // A null ContentResolver is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providerContentResolver(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
