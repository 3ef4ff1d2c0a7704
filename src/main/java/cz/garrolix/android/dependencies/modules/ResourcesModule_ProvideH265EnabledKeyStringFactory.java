/*
 * Supplies the String that ResourcesModule.provideH265EnabledKeyString returns to Dagger. get()
 * calls provideInstance, which takes Resources from the provider and hands it to the module
 * through the proxy method. Nothing is cached here, so each get() repeats the lookup.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideH265EnabledKeyStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideH265EnabledKeyStringFactory(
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
    // resourcesProvider.get() runs before the module method on every call, so whatever that
    // provider returns at that moment is what gets used.
    return proxyProvideH265EnabledKeyString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideH265EnabledKeyStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideH265EnabledKeyStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideH265EnabledKeyString(ResourcesModule instance,
      Resources resources) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this
    // message, so get() never returns null to an injection site.
    return Preconditions.checkNotNull(instance.provideH265EnabledKeyString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
