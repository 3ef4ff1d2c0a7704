/*
 * Factory for MeasureHelper, which needs no dependencies. create returns one shared factory, while
 * get() still builds a new MeasureHelper on each call.
 */
package cz.garrolix.android.media.player.ijk;

import dagger.internal.Factory;

public final class MeasureHelper_Factory implements Factory<MeasureHelper> {
  /**
   * Holds no state, so this one instance serves every caller of create.
   */
  private static final MeasureHelper_Factory INSTANCE = new MeasureHelper_Factory();

  @Override
  public MeasureHelper get() {  
    return provideInstance();
  }

  public static MeasureHelper provideInstance() {  
    return new MeasureHelper();
  }

  public static MeasureHelper_Factory create() {  
    return INSTANCE;
  }

  public static MeasureHelper newMeasureHelper() {
    return new MeasureHelper();
  }
}
