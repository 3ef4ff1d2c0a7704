/*
 * Binds the RestartWrapper interface by getting a concrete RestartWrapperImpl from its provider
 * and passing it to the module's provideRestartWrapper. get runs provideInstance, which resolves
 * the provider, and then proxyProvideRestartWrapper, which calls the module and rejects a null
 * result. Nothing is cached here, so each get repeats the lookup and the module call.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.RestartWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideRestartWrapperFactory
    implements Factory<RestartWrapper> {
  private final UtilitiesModule module;

  private final Provider<RestartWrapperImpl> restartWrapperImplProvider;

  public UtilitiesModule_ProvideRestartWrapperFactory(
      UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperImplProvider) {
    this.module = module;
    this.restartWrapperImplProvider = restartWrapperImplProvider;
  }

  @Override
  public RestartWrapper get() {
    return provideInstance(module, restartWrapperImplProvider);
  }

  public static RestartWrapper provideInstance(
      UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperImplProvider) {
    // The provider yields the implementation type, and the module returns it as the RestartWrapper
    // interface.
    return proxyProvideRestartWrapper(module, restartWrapperImplProvider.get());
  }

  public static UtilitiesModule_ProvideRestartWrapperFactory create(
      UtilitiesModule module, Provider<RestartWrapperImpl> restartWrapperImplProvider) {
    return new UtilitiesModule_ProvideRestartWrapperFactory(
        module, restartWrapperImplProvider);
  }

  public static RestartWrapper proxyProvideRestartWrapper(
      UtilitiesModule instance, RestartWrapperImpl restartWrapper) {
    // checkNotNull throws with the given message when the module returns null, so get never hands
    // out null.
    return Preconditions.checkNotNull(
        instance.provideRestartWrapper(restartWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
