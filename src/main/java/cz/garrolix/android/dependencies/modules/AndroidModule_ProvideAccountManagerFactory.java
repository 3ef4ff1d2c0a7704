/*
 * Bridges Dagger's Factory interface to AndroidModule.provideAccountManager, which calls
 * AccountManager.get on the injected Context. get() delegates to provideInstance, which pulls a
 * Context from its Provider on each call and hands it to proxyProvideAccountManager.
 */
package cz.garrolix.android.dependencies.modules;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideAccountManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AccountManager provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    // Resolving the Context here rather than in the constructor defers it until an AccountManager
    // is actually requested.
    return proxyProvideAccountManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideAccountManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  public static AccountManager proxyProvideAccountManager(AndroidModule instance, Context context) {
    // A null result throws NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(instance.provideAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
