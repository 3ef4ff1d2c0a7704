/*
 * Wraps the app's default SharedPreferences in typed getters and setters for playback, display,
 * rating-prompt, channel and record, and codec-support settings. Each getter reads one key with a
 * fixed default. Each setter opens an editor, writes one key and saves it, mostly with apply() but
 * with commit() in a few places. Some keys are constants here, some are literals inside methods,
 * and four are injected under @Named qualifiers. Orientation, player type and stream quality are
 * stored as text and parsed to ints on read. Player type also depends on build configuration, and
 * codec support is kept per id as a tri-state.
 */
package cz.garrolix.android.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;

import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.media.player.PlayerTypeIdConverter;
import cz.garrolix.android.util.PlayerBuildConfigUtil;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AppPreferences {

    /**
     * Keys shared by each getter and setter pair; renaming one leaves data already saved under the
     * old name unread.
     */
    private static final String LAST_CHANNEL_KEY = "last_channel";
    private static final String START_COUNT_KEY = "start_count";
    private static final String NEVER_RATE_KEY = "never_rate";
    private static final String DISPLAY_VIDEO_INFO_KEY = "display_video_info";
    private static final String DISPLAY_RESOURCES_INFO_KEY = "display_resources_info";
    private static final String DEBUG_MODE_ENABLED_KEY = "debug_mode_enabled";
    private static final String RECORD_ID = "record_id";
    private static final String LAST_ORIENTATION = "last_orientation";
    private static final String LAST_H265 = "last_h265";
    private static final String LAST_PLAYER = "last_player";
    /**
     * Prefix only; appendId adds "_" and the format id, so each id gets its own key.
     */
    private static final String FORMAT_SUPPORTED_KEY_PREFIX = "format_checked";
    private static final String DISPLAY_MEMORY_DETAILS_KEY = "display_memory_details";

    /**
     * The process-wide default preferences file, also opened by DrmPreferencesImpl, so keys in
     * both classes share one namespace and must stay distinct.
     */
    private final SharedPreferences mPreferences;
    private final PlayerBuildConfigUtil mPlayerBuildConfigUtil;
    private final PlayerTypeIdConverter mPlayerTypeIdConverter;
    private final String mPlayerTypeKey;
    private final String mMobileDataWarningsKeyStr;
    private final String mH265EnabledKeyStr;
    private final String mScreenOrientationKeyStr;

    @Inject
    AppPreferences(@NonNull Context context,
                   PlayerBuildConfigUtil playerBuildConfigUtil,
                   PlayerTypeIdConverter playerTypeIdConverter,
                   @Named("playerTypeKeyStr") String playerTypeKeyStr,
                   @Named("mobileDataWarningsKeyStr") String mobileDataWarningsKeyStr,
                   @Named("h265EnabledKeyStr") String h265EnabledKeyStr,
                   @Named("screenOrientationKeyStr") String screenOrientationKeyStr) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mPlayerBuildConfigUtil = playerBuildConfigUtil;
        mPlayerTypeIdConverter = playerTypeIdConverter;
        mPlayerTypeKey = playerTypeKeyStr;
        mMobileDataWarningsKeyStr = mobileDataWarningsKeyStr;
        mH265EnabledKeyStr = h265EnabledKeyStr;
        mScreenOrientationKeyStr = screenOrientationKeyStr;
    }

    public String getApiUrl() {
        return mPreferences.getString("API_URL", "https://tv.service.example/");
    }

    public boolean getPrefGrid() {
        return mPreferences.getBoolean("channels_preference", false);
    }

    /**
     * commit() writes synchronously on the calling thread and returns a success flag, which is
     * ignored here; the lint annotation silences the warning that suggests apply() instead.
     */
    @SuppressLint("ApplySharedPref")
    public void setPrefGrid(boolean prefGrid) {
        mPreferences.edit().putBoolean("channels_preference", prefGrid).commit();
    }

    /**
     * The caller picks the value returned when the flag has never been stored, so a first launch
     * reads whatever it passes in.
     */
    public boolean isFirstStart(boolean defaultValueFalse) {
        return mPreferences.getBoolean("FIRST_START", defaultValueFalse);
    }

    public void setFirstStart(boolean firstStart) {
        mPreferences.edit().putBoolean("FIRST_START", firstStart).apply();
    }

    /**
     * Orientation is stored as a string and parsed here. A missing key yields "0" and so 0, and a
     * non-numeric value such as "x" logs a warning and also returns 0.
     */
    public int getOrientation() {
        try {
            return Integer.valueOf(mPreferences.getString(mScreenOrientationKeyStr, String.valueOf(0)));
        } catch (NumberFormatException e) {
            Timber.w(Log.getStackTraceString(e));
            return 0;
        }
    }

    public void setOrientation(String orientation) {
        mPreferences.edit().putString(mScreenOrientationKeyStr, orientation).apply();
    }

    /**
     * Shares its key with removeHorizontalPreference; after that removal this returns false.
     */
    public boolean getHorizontalOrientation() {
        return mPreferences.getBoolean("display_horizontal_preference", false);
    }

    public int getStartCount() {
        return mPreferences.getInt(START_COUNT_KEY, 0);
    }

    public void setStartCount(int startCount) {
        mPreferences.edit().putInt(START_COUNT_KEY, startCount).apply();
    }

    public boolean isNeverRate() {
        return mPreferences.getBoolean(NEVER_RATE_KEY, false);
    }

    public void setNeverRate(boolean neverRate) {
        mPreferences.edit().putBoolean(NEVER_RATE_KEY, neverRate).apply();
    }

    public boolean isDisplayVideoInfo() {
        return mPreferences.getBoolean(DISPLAY_VIDEO_INFO_KEY, false);
    }

    public void setDisplayVideoInfo(boolean displayVideoInfo) {
        mPreferences.edit().putBoolean(DISPLAY_VIDEO_INFO_KEY, displayVideoInfo).apply();
    }

    public boolean isDisplayResourcesInfo() {
        return mPreferences.getBoolean(DISPLAY_RESOURCES_INFO_KEY, false);
    }

    public void setDisplayResourcesInfo(boolean displayResourcesInfo) {
        mPreferences.edit().putBoolean(DISPLAY_RESOURCES_INFO_KEY, displayResourcesInfo).apply();
    }

    public boolean isDebugModeEnabled() {
        return mPreferences.getBoolean(DEBUG_MODE_ENABLED_KEY, false);
    }

    public void setDebugModeEnabled(boolean enableDebugMode) {
        mPreferences.edit().putBoolean(DEBUG_MODE_ENABLED_KEY, enableDebugMode).apply();
    }

    public boolean isDisplayMemoryDetails() {
        return mPreferences.getBoolean(DISPLAY_MEMORY_DETAILS_KEY, false);
    }

    public void setDisplayMemoryDetails(boolean display) {
        mPreferences.edit().putBoolean(DISPLAY_MEMORY_DETAILS_KEY, display).apply();
    }

    /**
     * When the build allows only ExoPlayer, the stored choice is ignored. Otherwise the build's
     * default player is turned into its numeric id string to serve as the fallback, and the stored
     * string is parsed back through the converter. An unparsable value logs a warning and returns
     * the build default.
     */
    public PlayerType getPlayerType() {
        if (mPlayerBuildConfigUtil.isExoPlayerOnly()) {
            return PlayerType.EXO;
        } else {
            PlayerType defaultPlayerType = mPlayerBuildConfigUtil.getDefaultPlayer();
            String defaultPlayerTypeStr = String.valueOf(mPlayerTypeIdConverter.toId(defaultPlayerType));
            String playerStr  = mPreferences.getString(mPlayerTypeKey, defaultPlayerTypeStr);
            try {
                return mPlayerTypeIdConverter.toPlayerType(Integer.parseInt(playerStr));
            } catch (NumberFormatException e) {
                Timber.w(Log.getStackTraceString(e));
                return defaultPlayerType;
            }
        }
    }

    /**
     * Stores the converter's numeric id as a string, the same form getPlayerType parses.
     */
    public void setPlayerType(PlayerType type) {
        String typeStr = String.valueOf(mPlayerTypeIdConverter.toId(type));
        mPreferences.edit().putString(mPlayerTypeKey, typeStr).apply();
    }

    public void setIdChannel(String idChannel) {
        mPreferences.edit().putString(LAST_CHANNEL_KEY, idChannel).apply();
    }

    /**
     * Returns null until setIdChannel has stored a channel.
     */
    public String getIdChannel() {
        return mPreferences.getString(LAST_CHANNEL_KEY, null);
    }

    public void setIdRecord(String idrecord) {
        mPreferences.edit().putString(RECORD_ID, idrecord).apply();
    }

    /**
     * This and the other two last-value getters below return null when nothing has been stored
     * under their key.
     */
    public String getLastOrientation() {
        return mPreferences.getString(LAST_ORIENTATION, null);
    }

    public void setLastOrientation(String lastOrientation) {
        mPreferences.edit().putString(LAST_ORIENTATION, lastOrientation).apply();
    }

    public String getLastH265() {
        return mPreferences.getString(LAST_H265, null);
    }

    public void setLastH265(String last) {
        mPreferences.edit().putString(LAST_H265, last).apply();
    }

    public String getLastPlayer() {
        return mPreferences.getString(LAST_PLAYER, null);
    }

    public void setLastPlayer(String lastPlayer) {
        mPreferences.edit().putString(LAST_PLAYER, lastPlayer).apply();
    }

    /**
     * Reads the key written by setIdRecord; returns null before the first write.
     */
    public String getIdRecord() {
        return mPreferences.getString(RECORD_ID, null);
    }

    private String appendId(String name, String id) {
        return name + "_" + id;
    }

    /**
     * Returns a tri-state: null when this id was never recorded, otherwise the stored flag. For id
     * "abc" the key is "format_checked_abc". The false default in getBoolean is never reached,
     * because contains() was checked first.
     */
    public Boolean isFormatSupported(String id) {
        String formatSupportedKey = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        if (!mPreferences.contains(formatSupportedKey)) {
            return null;
        } else {
            return mPreferences.getBoolean(formatSupportedKey, false);
        }
    }

    /**
     * sync selects commit(), which blocks until the write reaches disk, or apply(), which queues
     * the write. Either way isFormatSupported sees the new in-memory value at once.
     */
    public void setFormatSupported(String id, boolean supported, boolean sync) {
        String formatSupportedKey = appendId(FORMAT_SUPPORTED_KEY_PREFIX, id);
        SharedPreferences.Editor editor =
                mPreferences.edit().putBoolean(formatSupportedKey, supported);
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Uses the asynchronous apply() path.
     */
    public void setFormatSupported(String id, boolean supported) {
        setFormatSupported(id, supported, false);
    }

    /**
     * Unlike most flags here, defaults to true when never set.
     */
    public boolean isMobileDataWarnings() {
        return mPreferences.getBoolean(mMobileDataWarningsKeyStr, true);
    }

    public boolean isPlaybackOnWifiOnly() {
        return mPreferences.getBoolean("wifi_only_preference", false);
    }

    public boolean isH265Enabled() {
        return mPreferences.getBoolean(mH265EnabledKeyStr, false);
    }

    /**
     * Synchronous commit, as in setPrefGrid.
     */
    @SuppressLint("ApplySharedPref")
    public void setH265Enabled(boolean enabled) {
        mPreferences.edit().putBoolean(mH265EnabledKeyStr, enabled).commit();
    }

    /**
     * Also uses commit(), so the calling thread blocks until the removal is written.
     */
    public void removeHorizontalPreference() {
        mPreferences.edit().remove("display_horizontal_preference").commit();
    }

    /**
     * Stream qualities are stored as strings with string defaults and parsed on each read. A
     * non-numeric stored value makes Integer.valueOf throw NumberFormatException to the caller,
     * since only getOrientation and getPlayerType catch it.
     */
    public int getMobileDataStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_mobile_data_quality_preference", "20"));
    }

    public int getWifiStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_wifi_quality_preference", "40"));
    }

    public int getChromecastStreamQuality() {
        return Integer.valueOf(mPreferences.getString("stream_chromecast_quality_preference", "40"));
    }

    /**
     * Defaults to true when never set.
     */
    public boolean isPipEnabled() {
        return mPreferences.getBoolean("pip_preference", true);
    }
}
