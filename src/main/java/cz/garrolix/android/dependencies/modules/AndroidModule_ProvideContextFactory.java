/*
 * Turns the Application supplied by a Provider into the application Context through
 * AndroidModule.provideContext. Many AndroidModule providers take a Context as their input.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideContextFactory(AndroidModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AndroidModule module, Provider<Application> applicationProvider) {
    // The Application is resolved only when get() runs.
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module,
      Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(AndroidModule instance, Application application) {
    // A null application context throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
