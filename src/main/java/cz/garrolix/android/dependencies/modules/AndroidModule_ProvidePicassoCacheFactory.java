/*
 * Supplies the okhttp3 Cache bound as @Named("picassoCache") by passing a directory from its
 * Provider to AndroidModule.providePicassoCache. That method creates a Cache there with
 * Long.MAX_VALUE as its size limit. The Picasso factory takes this Cache as its third input.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AndroidModule_ProvidePicassoCacheFactory implements Factory<Cache> {
  private final AndroidModule module;

  private final Provider<File> picassoCacheDirProvider;

  public AndroidModule_ProvidePicassoCacheFactory(AndroidModule module,
      Provider<File> picassoCacheDirProvider) {
    this.module = module;
    this.picassoCacheDirProvider = picassoCacheDirProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, picassoCacheDirProvider);
  }

  public static Cache provideInstance(AndroidModule module,
      Provider<File> picassoCacheDirProvider) {
    // Nothing here keeps the Cache object, so each direct get() creates another Cache over the
    // same folder.
    return proxyProvidePicassoCache(module, picassoCacheDirProvider.get());
  }

  public static AndroidModule_ProvidePicassoCacheFactory create(AndroidModule module,
      Provider<File> picassoCacheDirProvider) {
    return new AndroidModule_ProvidePicassoCacheFactory(module, picassoCacheDirProvider);
  }

  public static Cache proxyProvidePicassoCache(AndroidModule instance, File cacheDir) {
    // A null Cache throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePicassoCache(cacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
