/*
 * Builds VodEntriesScreen objects in two ways: from a category click source plus category id, or
 * from a provider id. Both forms resolve Resources and the screen manager from their Providers on
 * every call. All object arguments are passed through checkNotNull, which reports the 1-based
 * position of the null argument.
 */
package cz.garrolix.android.screenmanager.screens;

import android.content.res.Resources;

import cz.garrolix.android.screenmanager.MainActivityScreenManager;
import cz.garrolix.android.vod.event.VodCategoryClickedEvent;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VodEntriesScreenFactory {
  private final Provider<Resources> resourcesProvider;

  private final Provider<MainActivityScreenManager> screenManagerProvider;

  @Inject
  public VodEntriesScreenFactory(Provider<Resources> resourcesProvider,
      Provider<MainActivityScreenManager> screenManagerProvider) {
    this.resourcesProvider = checkNotNull(resourcesProvider, 1);
    this.screenManagerProvider = checkNotNull(screenManagerProvider, 2);
  }

  public VodEntriesScreen create(VodCategoryClickedEvent.Source source, long categoryId) {
    // categoryId is a primitive long and so needs no null check. A null source is reported as
    // index 3.
    return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(screenManagerProvider.get(), 2), checkNotNull(source, 3), categoryId);
  }

  public VodEntriesScreen create(String providerId) {
    // providerId takes the third position in this overload too, so a null providerId also reports
    // index 3.
    return new VodEntriesScreen(checkNotNull(resourcesProvider.get(), 1), checkNotNull(screenManagerProvider.get(), 2), checkNotNull(providerId, 3));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
