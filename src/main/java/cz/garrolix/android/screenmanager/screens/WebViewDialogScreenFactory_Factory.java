/*
 * Supplies WebViewDialogScreenFactory objects through Dagger's Factory interface. It has no
 * dependencies, so create() returns the one shared INSTANCE, and get() makes a new
 * WebViewDialogScreenFactory each call.
 */
package cz.garrolix.android.screenmanager.screens;

import dagger.internal.Factory;

public final class WebViewDialogScreenFactory_Factory implements Factory<WebViewDialogScreenFactory> {
  private static final WebViewDialogScreenFactory_Factory INSTANCE = new WebViewDialogScreenFactory_Factory();

  @Override
  public WebViewDialogScreenFactory get() {
    return provideInstance();
  }

  public static WebViewDialogScreenFactory provideInstance() {
    return new WebViewDialogScreenFactory();
  }

  public static WebViewDialogScreenFactory_Factory create() {
    return INSTANCE;
  }

  public static WebViewDialogScreenFactory newWebViewDialogScreenFactory() {
    return new WebViewDialogScreenFactory();
  }
}
