/*
 * Wires ExoPlayer playback parts and player capability info into the graph. One singleton Handler
 * feeds a singleton DefaultBandwidthMeter, which drives both adaptive track selection and the HTTP
 * data source factory behind DASH chunk loading. The player type stored in AppPreferences decides
 * which PlayerInfoProvider, and so which capabilities, are bound as "device", while "chromecast"
 * always uses ChromecastPlayerInfo. The module also binds a chunk info cache, a
 * MediaCodecListProvider configured by Android version, and a singleton DRM scheme UUID.
 */
package cz.garrolix.android.dependencies.modules;

import android.os.Build;
import android.os.Handler;

import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import cz.garrolix.android.formatsupport.MediaCodecListProvider;
import cz.garrolix.android.media.player.ChromecastPlayerInfo;
import cz.garrolix.android.media.player.ExoPlayerInfo;
import cz.garrolix.android.media.player.IjkPlayerInfo;
import cz.garrolix.android.media.player.PlayerCapabilities;
import cz.garrolix.android.media.player.PlayerInfoProvider;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.AndroidVersionUtil;
import cz.garrolix.android.videoinfo.ChunkInfoCache;

import dagger.Provides;

import java.util.UUID;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PlayerModule {

    /**
     * Public, so the string form can be reached without the graph; provideDrmSchemeUuid parses it
     * with UUID.fromString.
     */
    public static final String DRM_SCHEME_STRING_UUID = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";
    /**
     * The argument passed to each new ChunkInfoCache.
     */
    private static final int CHUNK_INFO_CACHE_ITEMS = 20;

    @Provides
    TrackSelector provideTrackSelector(DefaultBandwidthMeter defaultBandwidthMeter) {
        // The adaptive factory reads bandwidth estimates from the shared meter, so track choice
        // follows measured throughput.
        return new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(defaultBandwidthMeter));
    }

    @Provides
    DataSource.Factory provideDataSourceFactory(DefaultHttpDataSourceFactory dataSourceFactory) {
        // Exposes the concrete DefaultHttpDataSourceFactory under the DataSource.Factory
        // interface, which provideDashChunkSourceFactory then consumes.
        return dataSourceFactory;
    }

    @Provides
    DashChunkSource.Factory provideDashChunkSourceFactory(DataSource.Factory dataSourceFactory) {
        return new DefaultDashChunkSource.Factory(dataSourceFactory);
    }

    @Provides
    @Named("exoPlayerHandler")
    @Singleton
    Handler provideExoPlayerHandler() {
        // new Handler() binds to the Looper of the thread that first resolves this binding, so
        // that thread must have a Looper or construction throws. @Singleton makes every later use
        // share this Handler.
        return new Handler();
    }

    @Provides
    @Singleton
    DefaultBandwidthMeter provideDefaultBandwidthMeter(@Named("exoPlayerHandler") Handler exoPlayerHandler) {
        // The event listener is null, so no listener is notified. The meter is @Singleton, so
        // track selection and data sources share one bandwidth estimate.
        return new DefaultBandwidthMeter(exoPlayerHandler, null);
    }

    @Provides
    DefaultHttpDataSourceFactory provideDefaultHttpDataSourceFactory(DefaultBandwidthMeter defaultBandwidthMeter) {
        // "exoplayer" is the user agent string sent with requests. Passing the meter as the
        // transfer listener lets downloads update its bandwidth estimate.
        return new DefaultHttpDataSourceFactory("exoplayer", defaultBandwidthMeter);
    }

    @Provides
    ChunkInfoCache provideChunkInfoCache() {
        // The binding is unscoped, so each injection site receives a new cache built with 20.
        return new ChunkInfoCache(CHUNK_INFO_CACHE_ITEMS);
    }

    @Provides
    PlayerType providePlayerType(AppPreferences appPreferences) {

        // Read again on each injection because the binding is unscoped, so a changed preference
        // applies to later injections.
        return appPreferences.getPlayerType();
    }

    @Provides
    @Named("device")
    PlayerInfoProvider provideDevicePlayerInfoProvider(PlayerType playerType) {
        // Only EXO selects ExoPlayerInfo; every other PlayerType value falls back to
        // IjkPlayerInfo.
        if (playerType.equals(PlayerType.EXO)) {
            return new ExoPlayerInfo();
        }
        // IJK
        return new IjkPlayerInfo();
    }

    @Provides
    @Named("chromecast")
    PlayerInfoProvider provideChromecastPlayerInfoProvider() {
        return new ChromecastPlayerInfo();
    }

    @Provides
    @Named("device")
    PlayerCapabilities provideDevicePlayerCapabilities(@Named("device") PlayerInfoProvider playerInfoProvider) {
        // Returns whatever the chosen provider reports, so the device capabilities follow the
        // player type stored in preferences.
        return playerInfoProvider.getPlayerCapabilities();
    }

    @Provides
    @Named("chromecast")
    PlayerCapabilities provideChromecastPlayerCapabilities(@Named("chromecast") PlayerInfoProvider playerInfoProvider) {
        return playerInfoProvider.getPlayerCapabilities();
    }

    @Provides
    MediaCodecListProvider provideMediaCodecListProvider(AndroidVersionUtil androidVersionUtil) {
        // True on API 21 (Lollipop) and later; on older devices the provider is built with false.
        boolean useCodecInfoCapabilities = androidVersionUtil.isAtLeast(Build.VERSION_CODES.LOLLIPOP);
        return new MediaCodecListProvider(useCodecInfoCapabilities);
    }

    @Provides
    @Singleton
    UUID provideDrmSchemeUuid() {

        // Parsed once and then shared as a singleton. fromString throws IllegalArgumentException
        // if the constant is malformed.
        return UUID.fromString(DRM_SCHEME_STRING_UUID);
    }
}
