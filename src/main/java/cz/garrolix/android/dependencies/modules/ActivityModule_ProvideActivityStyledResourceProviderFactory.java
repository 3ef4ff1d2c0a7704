/*
 * Produces the activity-named StyledResourceProvider for Dagger by calling
 * ActivityModule.provideActivityStyledResourceProvider on the module instance it holds. get,
 * provideInstance and the proxy method form a chain that ends in that single module call.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityStyledResourceProviderFactory implements Factory<StyledResourceProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityStyledResourceProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public StyledResourceProvider get() {
    return provideInstance(module);
  }

  /**
   * The module builds a new StyledResourceProvider on each call, so caching relies on the scope
   * wrapper around this factory.
   */
  public static StyledResourceProvider provideInstance(ActivityModule module) {
    return proxyProvideActivityStyledResourceProvider(module);
  }

  public static ActivityModule_ProvideActivityStyledResourceProviderFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivityStyledResourceProviderFactory(module);
  }

  public static StyledResourceProvider proxyProvideActivityStyledResourceProvider(
      ActivityModule instance) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message instead of handing null to an injected field.
    return Preconditions.checkNotNull(instance.provideActivityStyledResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
