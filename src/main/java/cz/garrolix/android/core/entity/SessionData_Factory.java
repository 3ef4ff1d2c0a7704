/*
 * Factory for SessionData, which has no dependencies. create returns the shared INSTANCE, while
 * get and the static helpers each build a new SessionData with the constructor defaults.
 */
package cz.garrolix.android.core.entity;

import dagger.internal.Factory;

public final class SessionData_Factory implements Factory<SessionData> {
  private static final SessionData_Factory INSTANCE = new SessionData_Factory();

  @Override
  public SessionData get() {
    return provideInstance();
  }

  public static SessionData provideInstance() {
    return new SessionData();
  }

  public static SessionData_Factory create() {
    return INSTANCE;
  }

  public static SessionData newSessionData() {
    return new SessionData();
  }
}
