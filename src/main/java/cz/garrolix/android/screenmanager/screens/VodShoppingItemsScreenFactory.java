/*
 * Builds a VodShoppingItemsScreen for an entry id, with Resources taken from the provider on each
 * create call.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodShoppingItemsScreenFactory {
  private final Provider<Resources> resourcesProvider;

  @Inject
  public VodShoppingItemsScreenFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = checkNotNull(resourcesProvider, 1);
  }

  public VodShoppingItemsScreen create(long entryId) {
    // Resources is the second constructor argument, so a null from the provider reports index 2.
    // The primitive entryId needs no check.
    return new VodShoppingItemsScreen(entryId, checkNotNull(resourcesProvider.get(), 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
