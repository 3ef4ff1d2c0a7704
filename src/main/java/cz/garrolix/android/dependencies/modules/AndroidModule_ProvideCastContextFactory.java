/*
 * Supplies a possibly null CastContext by passing a Context to AndroidModule.provideCastContext.
 * Unlike the other factories here, it does not null-check the result, because the provider is
 * @Nullable and turns a failing getSharedInstance into null.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideCastContextFactory implements Factory<CastContext> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCastContextFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public CastContext get() {
    return provideInstance(module, contextProvider);
  }

  @Nullable
  public static CastContext provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved on each call before the module method runs.
    return proxyProvideCastContext(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCastContextFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCastContextFactory(module, contextProvider);
  }

  @Nullable
  public static CastContext proxyProvideCastContext(AndroidModule instance, Context context) {
    // Returned as is, so a null reaches the injection site, and consumers must declare the
    // dependency @Nullable.
    return instance.provideCastContext(context);
  }
}
