/*
 * Builds a VodAllCategoriesScreen on each create call from a screen manager and Resources. Both
 * are fetched from their providers at call time rather than when the factory is made.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodAllCategoriesScreenFactory {
  private final Provider<MainActivityScreenManager> screenManagerProvider;

  private final Provider<Resources> resourcesProvider;

  @Inject
  public VodAllCategoriesScreenFactory(Provider<MainActivityScreenManager> screenManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.screenManagerProvider = checkNotNull(screenManagerProvider, 1);
    this.resourcesProvider = checkNotNull(resourcesProvider, 2);
  }

  public VodAllCategoriesScreen create() {
    // Both values are read fresh on each call. A null from either provider throws
    // NullPointerException with index 1 for the screen manager or index 2 for Resources.
    return new VodAllCategoriesScreen(checkNotNull(screenManagerProvider.get(), 1), checkNotNull(resourcesProvider.get(), 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
