/*
 * Creates VodEntryScreen instances. Both create overloads take only primitives, so no null checks
 * are needed.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

public final class VodEntryScreenFactory {
  @Inject
  public VodEntryScreenFactory() {
  }

  public VodEntryScreen create(long entryId, boolean isShoppingDetail) {
    return new VodEntryScreen(entryId, isShoppingDetail);
  }

  public VodEntryScreen create(long entryId) {
    return new VodEntryScreen(entryId);
  }
}
