/*
 * Dagger factory for PlayerTypeIdConverter: create() hands out one shared factory, while get(),
 * provideInstance() and newPlayerTypeIdConverter() each build a new converter through its empty
 * constructor.
 */
package cz.garrolix.android.media.player;

import dagger.internal.Factory;

public final class PlayerTypeIdConverter_Factory implements Factory<PlayerTypeIdConverter> {
  /**
   * The factory holds no state, so every create() call returns this one instance.
   */
  private static final PlayerTypeIdConverter_Factory INSTANCE = new PlayerTypeIdConverter_Factory();

  @Override
  public PlayerTypeIdConverter get() {
    return provideInstance();
  }

  public static PlayerTypeIdConverter provideInstance() {
    return new PlayerTypeIdConverter();
  }

  public static PlayerTypeIdConverter_Factory create() {
    return INSTANCE;
  }

  public static PlayerTypeIdConverter newPlayerTypeIdConverter() {
    return new PlayerTypeIdConverter();
  }
}
