/*
 * Dagger factory for ExoPlayerFactoryStv that holds Context and TrackSelector providers. get
 * resolves both and builds a new ExoPlayerFactoryStv on every call.
 */
package cz.garrolix.android.media.player.exo;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerFactoryStv_Factory implements Factory<ExoPlayerFactoryStv> {
  private final Provider<Context> contextProvider;

  private final Provider<TrackSelector> trackSelectorProvider;

  public ExoPlayerFactoryStv_Factory(
      Provider<Context> contextProvider, Provider<TrackSelector> trackSelectorProvider) {
    this.contextProvider = contextProvider;
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public ExoPlayerFactoryStv get() {
    // Resolution is left to provideInstance, so each get reads both providers again.
    return provideInstance(contextProvider, trackSelectorProvider);
  }

  public static ExoPlayerFactoryStv provideInstance(
      Provider<Context> contextProvider, Provider<TrackSelector> trackSelectorProvider) {
    // Context comes first and TrackSelector second, matching the constructor.
    return new ExoPlayerFactoryStv(contextProvider.get(), trackSelectorProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static ExoPlayerFactoryStv_Factory create(
      Provider<Context> contextProvider, Provider<TrackSelector> trackSelectorProvider) {
    return new ExoPlayerFactoryStv_Factory(contextProvider, trackSelectorProvider);
  }

  /**
   * Direct construction from values the caller already holds, with no providers involved.
   */
  public static ExoPlayerFactoryStv newExoPlayerFactoryStv(
      Context context, TrackSelector trackSelector) {
    return new ExoPlayerFactoryStv(context, trackSelector);
  }
}
