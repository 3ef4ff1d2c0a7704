/*
 * Builds the playlist requests the app sends through ApiCalls: one for the main device and one for
 * the CHROMECAST device type. Each request is set up with the device UUID from Security, a stream
 * quality from AppPreferences, the locked-channel flag from the shared Data instance, the build's
 * DRM settings and a capability set from CapabilitiesInfoUtil. getMainDevicePlaylist serves the
 * main device alone, while getPlaylists zips both requests into one DevicesPlaylistData. The main
 * device's quality follows the current network through NetInfo, and the CHROMECAST request uses
 * its own quality preference.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.util.Parser;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ApiWrapper {

    @Inject
    ApiWrapper(ApiCalls api, Security security, CapabilitiesInfoUtil capabilitiesInfoUtil, AppPreferences appPreferences, NetInfo netInfo) {
        mApi = api;
        mSecurity = security;
        mCapabilitiesInfoUtil = capabilitiesInfoUtil;
        mAppPreferences = appPreferences;
        mNetInfo = netInfo;
    }

    private final ApiCalls mApi;
    private final Security mSecurity;
    private final CapabilitiesInfoUtil mCapabilitiesInfoUtil;
    private final AppPreferences mAppPreferences;
    private final NetInfo mNetInfo;

    public Observable<DevicesPlaylistData> getPlaylists() {
        // All argument values, including the UUID and the preferences, are read when getPlaylists
        // is called, not when the returned Observable is subscribed.
        Observable<Parser.PlaylistData> chromecastPlaylistData =
                mApi.getPlaylist(mSecurity.getUuid(),
                        mAppPreferences.getChromecastStreamQuality(),
                        Data.getInstance().isShowLockedChannels(),
                        BuildConfig.DRM_FORMAT,
                        BuildConfig.DRM_TYPE,
                        mCapabilitiesInfoUtil.getDeviceCapabilities(DeviceType.CHROMECAST),
                        false,
                        true);

        // zip pairs the first emission of each source, so the result emits only after both
        // requests have emitted and fails if either one fails. The main playlist is listed first
        // to match the parameter order of the DevicesPlaylistData constructor.
        return Observable.zip(getMainDevicePlaylist(),
                chromecastPlaylistData,
                DevicesPlaylistData::new);
    }

    /**
     * Returns the mobile data quality preference only while NetInfo reports mobile data; every
     * other network state yields the Wi-Fi preference.
     */
    private int getStreamQuality() {
        if (mNetInfo.isOnMobileData()) {
            return mAppPreferences.getMobileDataStreamQuality();
        }
        return mAppPreferences.getWifiStreamQuality();
    }

    public Observable<Parser.PlaylistData> getMainDevicePlaylist() {
        return mApi.getPlaylist(
                mSecurity.getUuid(),
                getStreamQuality(),
                Data.getInstance().isShowLockedChannels(),
                BuildConfig.DRM_FORMAT,
                BuildConfig.DRM_TYPE,
                mCapabilitiesInfoUtil.getMainDeviceCapabilities(),
                true);
    }

    /**
     * {@link Parser.PlaylistData} for the main device player and for the chromecast player.
     */
    public static class DevicesPlaylistData {

        public DevicesPlaylistData(Parser.PlaylistData mainDevicePlaylistData, Parser.PlaylistData chromecastPlaylistData) {
            this.mainDevicePlaylistData = mainDevicePlaylistData;
            this.chromecastPlaylistData = chromecastPlaylistData;
        }

        private final Parser.PlaylistData mainDevicePlaylistData;
        private final Parser.PlaylistData chromecastPlaylistData;

        public Parser.PlaylistData getMainDevicePlaylistData() {
            return mainDevicePlaylistData;
        }

        public Parser.PlaylistData getChromecastPlaylistData() {
            return chromecastPlaylistData;
        }
    }
}
