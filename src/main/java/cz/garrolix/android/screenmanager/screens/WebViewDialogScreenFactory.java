/*
 * Creates WebViewDialogScreen objects from an optional title and a required url. Only url is
 * null-checked, and it reports index 2, its position in create.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public final class WebViewDialogScreenFactory {
  @Inject
  public WebViewDialogScreenFactory() {
  }

  public WebViewDialogScreen create(@Nullable String dialogTitle, String url) {
    // dialogTitle is marked @Nullable, so it goes to the screen unchecked.
    return new WebViewDialogScreen(dialogTitle, checkNotNull(url, 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
    }
    return reference;
  }
}
