/*
 * Exposes the module's uncaught exception handler as a Factory. provideUncaughtExceptionHandler
 * takes no arguments, so this factory holds only the module and needs no providers.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideUncaughtExceptionHandlerFactory
    implements Factory<Thread.UncaughtExceptionHandler> {
  private final AndroidModule module;

  public AndroidModule_ProvideUncaughtExceptionHandlerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideInstance(module);
  }

  public static Thread.UncaughtExceptionHandler provideInstance(AndroidModule module) {
    // Asks the module again on every call, and this class keeps no copy of the handler.
    return proxyProvideUncaughtExceptionHandler(module);
  }

  public static AndroidModule_ProvideUncaughtExceptionHandlerFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUncaughtExceptionHandlerFactory(module);
  }

  public static Thread.UncaughtExceptionHandler proxyProvideUncaughtExceptionHandler(
      AndroidModule instance) {
    // A null from the module is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideUncaughtExceptionHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
