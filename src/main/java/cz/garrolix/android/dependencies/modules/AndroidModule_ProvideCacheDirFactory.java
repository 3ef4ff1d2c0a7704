/*
 * Supplies the "cacheDir" File by passing a Context from its Provider to
 * AndroidModule.provideCacheDir, which returns context.getCacheDir(). This directory is the parent
 * that the http and picasso cache directories are built under.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideCacheDirFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, contextProvider);
  }

  public static File provideInstance(AndroidModule module, Provider<Context> contextProvider) {
    // No caching happens here; each get() asks the module again.
    return proxyProvideCacheDir(module, contextProvider.get());
  }

  public static AndroidModule_ProvideCacheDirFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideCacheDirFactory(module, contextProvider);
  }

  public static File proxyProvideCacheDir(AndroidModule instance, Context context) {
    // A null from getCacheDir fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
