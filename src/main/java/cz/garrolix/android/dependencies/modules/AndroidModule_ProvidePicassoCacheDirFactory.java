/*
 * Supplies the "picassoCacheDir" File by passing the parent cache directory to
 * AndroidModule.providePicassoCacheDir, which appends "picasso-cache". The resulting folder is
 * what the @Named("picassoCacheDir") parameter of providePicassoCache asks for.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvidePicassoCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<File> cacheDirProvider;

  public AndroidModule_ProvidePicassoCacheDirFactory(AndroidModule module,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, cacheDirProvider);
  }

  public static File provideInstance(AndroidModule module, Provider<File> cacheDirProvider) {
    // With a parent of <cache>, the result is <cache>/picasso-cache, and the directory itself is
    // not created here.
    return proxyProvidePicassoCacheDir(module, cacheDirProvider.get());
  }

  public static AndroidModule_ProvidePicassoCacheDirFactory create(AndroidModule module,
      Provider<File> cacheDirProvider) {
    return new AndroidModule_ProvidePicassoCacheDirFactory(module, cacheDirProvider);
  }

  public static File proxyProvidePicassoCacheDir(AndroidModule instance, File cacheDir) {
    // new File cannot yield null, so this check cannot fail for the current module code.
    return Preconditions.checkNotNull(instance.providePicassoCacheDir(cacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
