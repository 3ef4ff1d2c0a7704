/*
 * Produces the activity-named StyledResourceProvider for ActivityNativeSubcomponent by calling
 * ActivityNativeModule.provideActivityStyledResourceProvider on the held module. get,
 * provideInstance and the proxy method delegate in that order to the same single module call.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNativeModule_ProvideActivityStyledResourceProviderFactory implements Factory<StyledResourceProvider> {
  private final ActivityNativeModule module;

  public ActivityNativeModule_ProvideActivityStyledResourceProviderFactory(
      ActivityNativeModule module) {
    this.module = module;
  }

  @Override
  public StyledResourceProvider get() {
    return provideInstance(module);
  }

  /**
   * The module builds a new StyledResourceProvider on each call, so any reuse relies on the scope
   * wrapper around this factory.
   */
  public static StyledResourceProvider provideInstance(ActivityNativeModule module) {
    return proxyProvideActivityStyledResourceProvider(module);
  }

  public static ActivityNativeModule_ProvideActivityStyledResourceProviderFactory create(
      ActivityNativeModule module) {
    return new ActivityNativeModule_ProvideActivityStyledResourceProviderFactory(module);
  }

  public static StyledResourceProvider proxyProvideActivityStyledResourceProvider(
      ActivityNativeModule instance) {
    // checkNotNull makes a null return from the module fail at once with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideActivityStyledResourceProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
