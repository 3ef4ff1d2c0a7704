/*
 * Dagger factory that builds a new PicassoRequestCreator from a Picasso provider. get and
 * provideInstance resolve the provider at each call, while newPicassoRequestCreator takes a ready
 * Picasso instance.
 */
package cz.garrolix.android.seekbarpreview;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoRequestCreator_Factory implements Factory<PicassoRequestCreator> {
  private final Provider<Picasso> picassoProvider;

  public PicassoRequestCreator_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoRequestCreator get() {
    // Calls the provider each time, so every get returns a new creator.
    return provideInstance(picassoProvider);
  }

  public static PicassoRequestCreator provideInstance(Provider<Picasso> picassoProvider) {
    return new PicassoRequestCreator(picassoProvider.get());
  }

  public static PicassoRequestCreator_Factory create(Provider<Picasso> picassoProvider) {
    return new PicassoRequestCreator_Factory(picassoProvider);
  }

  /**
   * Bypasses providers for callers that already hold a Picasso instance.
   */
  public static PicassoRequestCreator newPicassoRequestCreator(Picasso picasso) {
    return new PicassoRequestCreator(picasso);
  }
}
