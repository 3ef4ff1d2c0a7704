/*
 * Supplies the LayoutInflater bound under @Named("application") by passing a Context to
 * AndroidModule.provideLayoutInflater, which casts LAYOUT_INFLATER_SERVICE. It differs from the
 * ActivityNativeModule inflater factory in taking a Context instead of an Activity.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideLayoutInflaterFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    return provideInstance(module, contextProvider);
  }

  public static LayoutInflater provideInstance(AndroidModule module,
      Provider<Context> contextProvider) {
    // The module method is unscoped, so each get() asks the context for the inflater again.
    return proxyProvideLayoutInflater(module, contextProvider.get());
  }

  public static AndroidModule_ProvideLayoutInflaterFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideLayoutInflaterFactory(module, contextProvider);
  }

  public static LayoutInflater proxyProvideLayoutInflater(AndroidModule instance, Context context) {
    // A null service lookup fails here with NullPointerException rather than at the first inflate
    // call.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
