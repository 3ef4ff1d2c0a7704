/*
 * Builds the settings screen from the XML preference resource, fills the three stream-quality
 * lists from a server call, drops or adds the player-type choice depending on the build, and
 * enables the H.265 checkbox only when the player type and the device decoder allow it. While
 * resumed, the fragment listens to shared-preference changes. For each change it refreshes that
 * row's summary and asks for an app restart after a player type or H.265 change. It also refetches
 * playlists when the stream changes and posts a bus event when a quality changes. Both network
 * requests share one composite subscription, which is cleared in onDestroy.
 */
package cz.garrolix.android.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.annimon.stream.Stream;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.TimeShiftContainer;
import cz.garrolix.android.core.event.StreamQualityChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.formatsupport.FormatSupport;
import cz.garrolix.android.formatsupport.H265FormatSupport;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.QualityPreference;
import cz.garrolix.android.util.ApiWrapper;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.ConfigUtil;
import cz.garrolix.android.util.PlayerBuildConfigUtil;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleAlertDialog;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.StreamQuality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Tag under which the restart dialog is shown in the activity's support fragment manager.
	 */
	private static final String RESTART_DIALOG_TAG = "restart";

	/**
	 * Written into a quality list whose stored value is "-1" once the server list arrives;
	 * ListPreference.getEntry returns null for a value not among the ids the server sends, so the
	 * summary only shows a name when the default matches one.
	 */
	public static final String MOBILE_DATA_QUALITY_DEFAULT = "20";
	public static final String WIFI_QUALITY_DEFAULT = "40";
	public static final String CHROMECAST_QUALITY_DEFAULT = "40";

	/**
	 * Shared-preference keys compared in onSharedPreferenceChanged and updatePreference; the
	 * stream key, the show-disabled key and the three quality keys each trigger extra work there.
	 */
	public static final String KEY_PREF_STREAM = "stream_preference";
	public static final String KEY_PREF_MOBILE_DATA_STREAM_QUALITIES = "stream_mobile_data_quality_preference";
	public static final String KEY_PREF_WIFI_STREAM_QUALITIES = "stream_wifi_quality_preference";
	public static final String KEY_PREF_CHROMECAST_STREAM_QUALITIES = "stream_chromecast_quality_preference";
	public static final String KEY_PREF_H265 = "h265_enabled";
	public static final String KEY_PREF_GRID = "channels_preference";
	public static final String KEY_PREF_DISPLAY_HORIZONTAL = "display_horizontal_preference";
	public static final String KEY_PREF_WIFI_ONLY = "wifi_only_preference";
	public static final String KEY_PREF_PIP = "pip_preference";
	public static final String KEY_PREF_SHOW_DISABLED_CHANNELS = "channels_show_disabled_preference";

	public static final int SCREEN_ORIENTATION_SYSTEM = 0;
	public static final int SCREEN_ORIENTATION_SENSOR = 1;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
	public static final int SCREEN_ORIENTATION_PORTRAIT = 3;

	@Inject
	ApiCalls mApi;
	@Inject ApiWrapper mApiWrapper;
	@Inject
	Security mSecurity;
	@Inject
	MainThreadBus mBus;
	@Inject
	Resources mResources;
	@Inject Context mContext;
	@Inject PlayerBuildConfigUtil mPlayerBuildConfigUtil;
	@Inject
	ToastFactory mToastFactory;
	@Inject
	CapabilitiesInfoUtil mCapabilitiesInfoUtil;
	@Inject
	FormatSupport mFormatSupport;
	@Inject
	AppPreferences mAppPreferences;
	@Inject
	RestartWrapper mRestartWrapper;
	@Inject
	ConfigUtil mConfigUtil;
	/**
	 * These two keys come from the injection graph rather than constants; changed keys are
	 * compared against them with equals.
	 */
	@Inject
	@Named("mobileDataWarningsKeyStr")
	String mMobileDataWarningsKeyStr;
	@Inject
	@Named("screenOrientationKeyStr")
	String mScreenOrientationKeyStr;

	/**
	 * Holds the stream-quality and playlist requests so onDestroy can drop both at once.
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Fields are injected first because every step below reads mResources, mApi,
		// mPlayerBuildConfigUtil or mAppPreferences.
		ComponentUtil.getApplicationComponent(this).inject(this);
		super.onCreate(savedInstanceState);

		// The preference tree must exist before the later calls search it; the quality request is
		// asynchronous, so its lists are filled only when the result arrives.
		addPreferencesFromResource(R.xml.preferences);
		callGetStreamQualities();
		updatePreferences(true);
		addPlayerTypePreference();
		setH265PreferenceStatus();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// clear unsubscribes pending requests, so a late result is not delivered to preferences of
		// a destroyed fragment.
		mSubscriptions.clear();
	}

	/**
	 * On success the list feeds populateQualityPreferenceList; on failure only a debug line is
	 * logged and the quality lists keep whatever the XML gave them.
	 */
	private void callGetStreamQualities() {
		mSubscriptions.add(mApi.getStreamQualitiesList()
				.compose(Util.<List<StreamQuality>>applySchedulers())
				.subscribe(new Action1<List<StreamQuality>>() {
					@Override
					public void call(List<StreamQuality> streamQualities) {
						Timber.d("Stream qualities downloaded.");
						populateQualityPreferenceList(streamQualities);
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						Timber.d("Cannot get stream qualities.");
					}
				})
		);
	}

	/**
	 * Replaces the "-1" stored value with a default, builds parallel name and id arrays, gives the
	 * same arrays to all three lists, then refreshes summaries. Example: server returns ids
	 * "20","40" named "Low","High"; entries become ["Low","High"], values ["20","40"], a stored
	 * "-1" on the Wi-Fi list becomes "40" and its summary shows "High".
	 */
	private void populateQualityPreferenceList(List<StreamQuality> streamQualities) {
		PreferenceManager pm = getPreferenceManager();
		QualityPreference mobileData = (QualityPreference) pm.findPreference(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES);
		QualityPreference wifi = (QualityPreference) pm.findPreference(KEY_PREF_WIFI_STREAM_QUALITIES);
		QualityPreference chromecast = (QualityPreference) pm.findPreference(KEY_PREF_CHROMECAST_STREAM_QUALITIES);
		if (mobileData.getValue().equals("-1")) {
			mobileData.setValue(MOBILE_DATA_QUALITY_DEFAULT);
		}
		if (wifi.getValue().equals("-1")) {
			wifi.setValue(WIFI_QUALITY_DEFAULT);
		}
		if (chromecast.getValue().equals("-1")) {
			chromecast.setValue(CHROMECAST_QUALITY_DEFAULT);
		}
		List<CharSequence> entries = new ArrayList<>();
		final List<CharSequence> entryValues = new ArrayList<>();
		// Both lists are appended in the same pass, so index i in each describes the same quality.
		Stream.of(streamQualities).forEach(v -> {
			entries.add(v.getName());
			entryValues.add(v.getId());
		});
		for (QualityPreference preference : Arrays.asList(mobileData, wifi, chromecast)) {
			preference.setEntries(entries.toArray(new CharSequence[0]));
			preference.setEntryValues(entryValues.toArray(new CharSequence[0]));
			// Entries changed, so the summary must be recomputed from the new labels.
			updatePreference(preference, preference.getKey());
		}
	}

	/**
	 * Walks top-level rows and one level of children inside groups. It removes the Chromecast
	 * quality row, and in ExoPlayer-only builds it also removes the player-type row; every other
	 * row gets its summary set.
	 */
	private void updatePreferences(boolean firstRun) {
		PreferenceScreen screen = getPreferenceScreen();
		for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); i++) {
			Preference p = screen.getPreference(i);
			if (p instanceof PreferenceGroup) {
				PreferenceGroup pgroup = (PreferenceGroup) p;
				for (int j = 0; j < pgroup.getPreferenceCount(); j++) {
					Preference pref = pgroup.getPreference(j);
					String key = pref.getKey();

					if (key.equals(KEY_PREF_CHROMECAST_STREAM_QUALITIES)) {
						pgroup.removePreference(pref);
					} else if (key.equals(KEY_PREF_H265)) {
						// set in setH265PreferenceStatus
					}

					if (mPlayerBuildConfigUtil.isExoPlayerOnly() && key.equals(mResources.getString(R.string.prefs_player_type_key))) {
						pgroup.removePreference(pref);
						// Skips summarizing a row that was just removed.
						continue;
					}
					updatePreference(pref, key);
				}
			}
			else {
				updatePreference(p, p.getKey());
			}
		}
	}

	/**
	 * For list rows with one of five keys, the summary becomes the label of the selected value;
	 * other rows are left alone. A null row returns early, as when findPreference finds nothing
	 * for a changed key.
	 */
	private void updatePreference(Preference pref, String key) {
		if (pref == null)
			return;
		if (pref instanceof ListPreference) {
			if (key != null && key.equals(mResources.getString(R.string.prefs_player_type_key))) {
				ListPreference listPref = (ListPreference) pref;
				listPref.setSummary(listPref.getEntry());
			}

			if (key != null && key.equals(mScreenOrientationKeyStr)) {
				ListPreference listPref = (ListPreference) pref;
				listPref.setSummary(listPref.getEntry());
			}

			if (key != null && key.equals(KEY_PREF_MOBILE_DATA_STREAM_QUALITIES)) {
				ListPreference listPref = (ListPreference) pref;
				listPref.setSummary(listPref.getEntry());
			}

			if (key != null && key.equals(KEY_PREF_WIFI_STREAM_QUALITIES)) {
				ListPreference listPref = (ListPreference) pref;
				listPref.setSummary(listPref.getEntry());
			}

			if (key != null && key.equals(KEY_PREF_CHROMECAST_STREAM_QUALITIES)) {
				ListPreference listPref = (ListPreference) pref;
				listPref.setSummary(listPref.getEntry());
			}
		}
	}


	/**
	 * In builds with a player choice, the player-type list is built at runtime and appended to the
	 * player category, using the shared key so its value is stored with the other settings.
	 */
	private void addPlayerTypePreference() {
		if (mPlayerBuildConfigUtil.isExoPlayerOnly()) {
			// no player choice
			return;
		}

		// add player type selection
		ListPreference listPref = new ListPreference(getActivity());
		listPref.setKey(getString(R.string.prefs_player_type_key));
		listPref.setDialogTitle(R.string.prefs_player_dialog_title);
		listPref.setTitle(R.string.prefs_player);
		listPref.setEntries(R.array.prefs_player_types);
		listPref.setEntryValues(R.array.prefs_player_types_values);
		PreferenceCategory prefCat = (PreferenceCategory) getPreferenceScreen().findPreference(getString(R.string.prefs_player_cat_key));
		prefCat.addPreference(listPref);
	}

	/**
	 * Finds the H.265 checkbox by key across groups. With the IJK player it is unchecked,
	 * disabled, given the IJK summary and the search stops. Otherwise it is enabled only if the
	 * decoder supports the build's required profile at HEVC_MAIN_TIER_LEVEL_41; when unsupported,
	 * it is also unchecked and the flag is cleared in AppPreferences.
	 */
	private void setH265PreferenceStatus() {
		PreferenceScreen screen = getPreferenceScreen();

		outerloop:
		for (int i = 0; i < this.getPreferenceScreen().getPreferenceCount(); i++) {
			Preference p = screen.getPreference(i);
			if (p instanceof PreferenceGroup) {
				PreferenceGroup pgroup = (PreferenceGroup) p;
				for (int j = 0; j < pgroup.getPreferenceCount(); j++) {
					Preference pref = pgroup.getPreference(j);
					if (pref.getKey().equals(mResources.getString(R.string.prefs_h265_enabled_key))) {
						// check available h265 support
						CheckBoxPreference cbp = (CheckBoxPreference) pref;
						if (mAppPreferences.getPlayerType().equals(PlayerType.IJK)) {
							// force disable
							cbp.setChecked(false);
							cbp.setEnabled(false);
							cbp.setSummary(R.string.prefs_h265_enabled_summary_ijk_unsupported);
							break outerloop;
						}

						H265FormatSupport.Profile profile = BuildConfig.H265_REQUIRED_PROFILE;
						boolean supported = mFormatSupport.isH265Supported(profile, H265FormatSupport.HEVC_MAIN_TIER_LEVEL_41);
						cbp.setEnabled(supported);
						if (!supported) {
							// force disable
							cbp.setChecked(false);
							cbp.setSummary(R.string.prefs_h265_enabled_summary_unsupported);
							mAppPreferences.setH265Enabled(false);
						}
					}
				}
			}
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Set up a listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		// Summaries are refreshed because values may have changed while the fragment was paused.
		updatePreferences(false);
	}

	@Override
	public void onPause() {
		// Unregister the listener whenever a key changes
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Preference pref = findPreference(key);
		updatePreference(pref, key);

		String playerTypeKeyStr = mResources.getString(R.string.prefs_player_type_key);
		String prefH265EnabledKeyStr = mResources.getString(R.string.prefs_h265_enabled_key);
		// A player type or H.265 change shows a dialog the user cannot cancel; dismissing it calls
		// the restart wrapper.
		if (key != null && (key.equals(playerTypeKeyStr) || key.equals(prefH265EnabledKeyStr))) {
			SimpleAlertDialog d = new SimpleAlertDialog();
			d.setUp(
					mResources.getString(R.string.restart_needed_title),
					mResources.getString(R.string.restart_needed_msg));
			d.setCancelable(false);
			d.setOnDismissListener(() -> mRestartWrapper.restart());
			d.show(((AppCompatActivity)getActivity()).getSupportFragmentManager(), RESTART_DIALOG_TAG);
		}

		// Toasts only when the mobile-data warning box is unchecked; the cast relies on that key
		// belonging to a checkbox row.
		if (key != null && key.equals(mMobileDataWarningsKeyStr) && !((CheckBoxPreference) pref).isChecked()) {
			mToastFactory.make(R.string.mobile_data_warning, Toast.LENGTH_LONG).show();
		}

		switch (key) {
			// A new stream refetches playlists, saves them and clears all time-shift containers.
			case KEY_PREF_STREAM:
				mSubscriptions.add(mApiWrapper.getPlaylists()
						.compose(Util.applySchedulers())
						.subscribe(cz.garrolix.android.util.Util::savePlaylistData,
								throwable -> Timber.w(throwable, "cannot get new playlist"))
				);
				// remove time-shift containers
				TimeShiftContainer.INSTANCE.clear();
				break;
			case KEY_PREF_SHOW_DISABLED_CHANNELS:
				Data data = Data.getInstance();
				// Mirrors the flag into the shared Data instance, with true when no value is
				// stored.
				data.setShowLockedChannels(sharedPreferences.getBoolean(KEY_PREF_SHOW_DISABLED_CHANNELS, true));
				break;
			case KEY_PREF_MOBILE_DATA_STREAM_QUALITIES:
			case KEY_PREF_WIFI_STREAM_QUALITIES:
			case KEY_PREF_CHROMECAST_STREAM_QUALITIES:
				// All three quality keys post the same event, with nothing saying which list
				// changed.
				mBus.post(new StreamQualityChangeEvent());
				break;
		}
		// Every change, including keys with no case above, is passed on to the config util.
		mConfigUtil.sendChangePreference(key);
	}
}
