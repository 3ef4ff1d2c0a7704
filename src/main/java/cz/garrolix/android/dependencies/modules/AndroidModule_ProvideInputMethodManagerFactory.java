/*
 * Supplies the InputMethodManager by passing a Context from its Provider to
 * AndroidModule.provideInputMethodManager, which casts the INPUT_METHOD_SERVICE system service.
 * get() defers to the static provideInstance, so the same path can also be reached without an
 * instance.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideInputMethodManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInstance(module, contextProvider);
  }

  public static InputMethodManager provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    // A fresh Context lookup happens each time, and nothing is cached in this class.
    return proxyProvideInputMethodManager(module, contextProvider.get());
  }

  public static AndroidModule_ProvideInputMethodManagerFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager proxyProvideInputMethodManager(AndroidModule instance,
      Context context) {
    // If getSystemService yields null, the cast lets it through and this check throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.provideInputMethodManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
