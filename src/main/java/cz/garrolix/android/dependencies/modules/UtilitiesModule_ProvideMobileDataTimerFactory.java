/*
 * Supplies the mobile data SimpleRepeatedTimer by taking a timer from its provider and handing it
 * to the module's provideMobileDataTimer, which returns the timer that gets bound. get goes
 * through provideInstance to proxyProvideMobileDataTimer, and a new provider lookup and module
 * call happen on every get.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideMobileDataTimerFactory
    implements Factory<SimpleRepeatedTimer> {
  private final UtilitiesModule module;

  private final Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider;

  public UtilitiesModule_ProvideMobileDataTimerFactory(
      UtilitiesModule module, Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider) {
    this.module = module;
    this.simpleRepeatedTimerProvider = simpleRepeatedTimerProvider;
  }

  @Override
  public SimpleRepeatedTimer get() {
    return provideInstance(module, simpleRepeatedTimerProvider);
  }

  public static SimpleRepeatedTimer provideInstance(
      UtilitiesModule module, Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider) {
    // The provider and the binding share the same type, so the module receives one
    // SimpleRepeatedTimer and returns the one to use for mobile data.
    return proxyProvideMobileDataTimer(module, simpleRepeatedTimerProvider.get());
  }

  public static UtilitiesModule_ProvideMobileDataTimerFactory create(
      UtilitiesModule module, Provider<SimpleRepeatedTimer> simpleRepeatedTimerProvider) {
    return new UtilitiesModule_ProvideMobileDataTimerFactory(
        module, simpleRepeatedTimerProvider);
  }

  public static SimpleRepeatedTimer proxyProvideMobileDataTimer(
      UtilitiesModule instance, SimpleRepeatedTimer simpleRepeatedTimer) {
    // A null from the module becomes an exception here rather than a null timer for the caller.
    return Preconditions.checkNotNull(
        instance.provideMobileDataTimer(simpleRepeatedTimer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
