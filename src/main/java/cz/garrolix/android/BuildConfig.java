package cz.garrolix.android;

import cz.garrolix.android.formatsupport.H264FormatSupport;
import cz.garrolix.android.formatsupport.H265FormatSupport;
import cz.garrolix.android.media.player.PlayerType;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cz.centrio.tv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "centrio";
  public static final int VERSION_CODE = 138;
  public static final String VERSION_NAME = "2.5";
  public static final boolean COLORED_CHANNEL_LOGOS = false;
  public static final boolean EXOPLAYER_ONLY = false;
  public static final PlayerType DEFAULT_PLAYER = PlayerType.IJK;
  public static final boolean CHROMECAST_ALLOWED = false;
  public static final String CHROMECAST_RECEIVER_APP_ID = "YOUR_CAST_RECEIVER_APP_ID";
  public static final String DRM_TYPE = null;
  public static final String DRM_FORMAT = null;
  public static final boolean LOGIN_SHOW_SOCIAL_NETWORKS = false;
  public static final boolean LOGIN_SHOW_FORGOTTEN_PASSWORD_BUTTON = true;
  public static final boolean LOGIN_SHOW_INFORMATION_BUTTON = true;
  public static final boolean LOGIN_SHOW_REGISTER_BUTTON = false;
  public static final boolean USE_WEBVIEW_ON_HOMECONTENT = true;
  public static final boolean VOD_ENTRY_POSTER_DISPLAY_CATALOG = true;
  public static final boolean VOD_ENTRY_DISPLAY_MORE_INFO_LINK = true;
  public static final H264FormatSupport.Profile H264_REQUIRED_PROFILE = H264FormatSupport.Profile.MAIN;
  public static final int H264_REQUIRED_LEVEL = 2048;
  public static final boolean H265_ALLOWED = true;
  public static final H265FormatSupport.Profile H265_REQUIRED_PROFILE = H265FormatSupport.Profile.MAIN;
  public static final int H265_REQUIRED_LEVEL = 4096;
}
