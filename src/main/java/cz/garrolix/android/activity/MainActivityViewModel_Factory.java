/*
 * Dagger factory for MainActivityViewModel, whose constructor takes no dependencies. create()
 * always returns the one shared factory, and each get() or static call builds a new view model.
 */
package cz.garrolix.android.activity;

import dagger.internal.Factory;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * The factory holds no state, so one instance can serve every caller.
   */
  private static final MainActivityViewModel_Factory INSTANCE = new MainActivityViewModel_Factory();

  @Override
  public MainActivityViewModel get() {
    return provideInstance();
  }

  public static MainActivityViewModel provideInstance() {
    return new MainActivityViewModel();
  }

  public static MainActivityViewModel_Factory create() {
    return INSTANCE;
  }

  public static MainActivityViewModel newMainActivityViewModel() {
    return new MainActivityViewModel();
  }
}
