/*
 * Creates the TrackSelector from a DefaultBandwidthMeter by calling
 * PlayerModule.provideTrackSelector. The meter comes from an injected Provider, and the same meter
 * type is also the input to provideDefaultHttpDataSourceFactory. Both entry points check the
 * module's result for null.
 */
package cz.garrolix.android.dependencies.modules;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvideTrackSelectorFactory implements Factory<TrackSelector> {
  private final PlayerModule module;

  /**
   * Resolved on each get() rather than held as a value.
   */
  private final Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider;

  public PlayerModule_ProvideTrackSelectorFactory(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    this.module = module;
    this.defaultBandwidthMeterProvider = defaultBandwidthMeterProvider;
  }

  @Override
  public TrackSelector get() {
    // The meter is resolved first, then the module is called. A null TrackSelector throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTrackSelector(defaultBandwidthMeterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrackSelector provideInstance(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    // Goes through the proxy so the null check is shared with get().
    return proxyProvideTrackSelector(module, defaultBandwidthMeterProvider.get());
  }

  public static PlayerModule_ProvideTrackSelectorFactory create(
      PlayerModule module, Provider<DefaultBandwidthMeter> defaultBandwidthMeterProvider) {
    return new PlayerModule_ProvideTrackSelectorFactory(module, defaultBandwidthMeterProvider);
  }

  /** Proxies {@link PlayerModule#provideTrackSelector(DefaultBandwidthMeter)}. */
  public static TrackSelector proxyProvideTrackSelector(
      PlayerModule instance, DefaultBandwidthMeter bandwidthMeter) {
    return Preconditions.checkNotNull(
        instance.provideTrackSelector(bandwidthMeter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
