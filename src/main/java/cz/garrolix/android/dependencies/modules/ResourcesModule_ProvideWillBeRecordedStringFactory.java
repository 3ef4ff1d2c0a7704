/*
 * Supplies the String that ResourcesModule.provideWillBeRecordedString reads from Resources. get()
 * calls provideInstance, which takes Resources from its provider and passes it to the module
 * through the proxy method. Each get() computes the value again.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideWillBeRecordedStringFactory implements Factory<String> {
  private final ResourcesModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesModule_ProvideWillBeRecordedStringFactory(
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
    return proxyProvideWillBeRecordedString(module, resourcesProvider.get());
  }

  public static ResourcesModule_ProvideWillBeRecordedStringFactory create(
      ResourcesModule module, Provider<Resources> resourcesProvider) {
    return new ResourcesModule_ProvideWillBeRecordedStringFactory(module, resourcesProvider);
  }

  public static String proxyProvideWillBeRecordedString(ResourcesModule instance,
      Resources resources) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null. This keeps the String binding non-null for every consumer.
    return Preconditions.checkNotNull(instance.provideWillBeRecordedString(resources), "Cannot return null from a non-@Nullable @Provides method");
  }
}
