/*
 * Supplies the "httpCacheDir" File by passing the parent cache directory from its Provider to
 * AndroidModule.provideHttpCacheDir, which appends the "http" subfolder. get() resolves the parent
 * on each call, and the result is null-checked before it is returned.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AndroidModule_ProvideHttpCacheDirFactory implements Factory<File> {
  private final AndroidModule module;

  private final Provider<File> cacheDirProvider;

  public AndroidModule_ProvideHttpCacheDirFactory(AndroidModule module,
      Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, cacheDirProvider);
  }

  public static File provideInstance(AndroidModule module, Provider<File> cacheDirProvider) {
    // The module method's parameter is @Named("cacheDir"), so that is the File this Provider must
    // supply. With a parent of <cache>, the result is <cache>/http.
    return proxyProvideHttpCacheDir(module, cacheDirProvider.get());
  }

  public static AndroidModule_ProvideHttpCacheDirFactory create(AndroidModule module,
      Provider<File> cacheDirProvider) {
    return new AndroidModule_ProvideHttpCacheDirFactory(module, cacheDirProvider);
  }

  public static File proxyProvideHttpCacheDir(AndroidModule instance, File cacheDir) {
    // new File never returns null, so this check cannot fail for the current module code.
    return Preconditions.checkNotNull(instance.provideHttpCacheDir(cacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
