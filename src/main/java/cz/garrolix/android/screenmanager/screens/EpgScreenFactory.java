/*
 * Injectable factory that returns a new EpgScreen on every create call.
 */
package cz.garrolix.android.screenmanager.screens;

import javax.inject.Inject;

public final class EpgScreenFactory {
  @Inject
  public EpgScreenFactory() {
  }

  public EpgScreen create() {
    return new EpgScreen();
  }
}
