/*
 * Exposes ApplicationModule.provideMainThreadBus as a Factory: get() calls the module through the
 * static proxy and rejects a null bus. The module method takes no arguments, so no providers are
 * needed.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.MainThreadBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMainThreadBusFactory
    implements Factory<MainThreadBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainThreadBus get() {
    return provideInstance(module);
  }

  public static MainThreadBus provideInstance(ApplicationModule module) {
    // Calls the module on every invocation, so whether one bus instance is shared is up to the
    // module.
    return proxyProvideMainThreadBus(module);
  }

  public static ApplicationModule_ProvideMainThreadBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadBusFactory(module);
  }

  public static MainThreadBus proxyProvideMainThreadBus(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMainThreadBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
