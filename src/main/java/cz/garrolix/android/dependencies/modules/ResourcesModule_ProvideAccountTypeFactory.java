/*
 * Supplies the account-type string by calling ResourcesModule.provideAccountType with Resources
 * from a provider. get delegates to provideInstance, which resolves Resources and calls the proxy,
 * and the proxy rejects a null result with a NullPointerException. The module method is
 * singleton-scoped, but this factory re-reads the string on every get, so single-instance
 * behaviour comes from how the component wraps the factory.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideAccountTypeFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideAccountTypeFactory(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, resourcesProvider);
  }

  public static String provideInstance(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return proxyProvideAccountType(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideAccountTypeFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideAccountTypeFactory(module, resourcesProvider);
  }

  public static String proxyProvideAccountType(ResourcesModule instance, Resources resources) {
    return Preconditions.checkNotNull(
        instance.provideAccountType(resources),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
