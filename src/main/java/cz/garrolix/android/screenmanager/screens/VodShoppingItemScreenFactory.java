/*
 * Wraps a given VodShoppingItem in a new VodShoppingItemScreen.
 */
package cz.garrolix.android.screenmanager.screens;

import cz.garrolix.android.vod.screens.shopping.VodShoppingItem;

import javax.inject.Inject;

public final class VodShoppingItemScreenFactory {
  @Inject
  public VodShoppingItemScreenFactory() {
  }

  public VodShoppingItemScreen create(VodShoppingItem vodShoppingItem) {
    // A null item throws NullPointerException with argument index 1 instead of reaching the
    // screen's constructor.
    return new VodShoppingItemScreen(checkNotNull(vodShoppingItem, 1));
  }

  /**
   * Returns the reference itself, so the check can sit inline in the call.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
