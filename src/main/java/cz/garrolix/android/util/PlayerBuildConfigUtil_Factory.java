/*
 * Supplies PlayerBuildConfigUtil to Dagger through one shared factory instance that holds no
 * state. get, provideInstance and newPlayerBuildConfigUtil each build a new PlayerBuildConfigUtil,
 * which needs no dependencies.
 */
package cz.garrolix.android.util;

import dagger.internal.Factory;

public final class PlayerBuildConfigUtil_Factory implements Factory<PlayerBuildConfigUtil> {
  private static final PlayerBuildConfigUtil_Factory INSTANCE =
      new PlayerBuildConfigUtil_Factory();

  @Override
  public PlayerBuildConfigUtil get() {
    return provideInstance();
  }

  public static PlayerBuildConfigUtil provideInstance() {
    return new PlayerBuildConfigUtil();
  }

  public static PlayerBuildConfigUtil_Factory create() {
    return INSTANCE;
  }

  public static PlayerBuildConfigUtil newPlayerBuildConfigUtil() {
    return new PlayerBuildConfigUtil();
  }
}
