/*
 * Exposes preference values and DRM helpers to injection. AppPreferences supplies two named
 * bindings, the API URL and the debug flag. AccountPreferences backs a device-id lookup, and
 * DrmPreferences is bound to DrmPreferencesImpl.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.util.drm.DrmPreferences;
import cz.garrolix.android.core.util.drm.DrmUrlUtil;
import cz.garrolix.android.preferences.AccountPreferences;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.preferences.DrmPreferencesImpl;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PreferencesModule {

	@Provides
	@Named("prefsApiUrl")
	String provideApiUrl(AppPreferences appPreferences) {
		// The URL is read when this binding is requested, and the result is a plain String, so a
		// value already injected does not follow later preference changes.
		return appPreferences.getApiUrl();
	}

	@Provides
	@Named("prefsDebugModeEnabled")
	boolean isDebugModeEnabled(AppPreferences appPreferences) {
		return appPreferences.isDebugModeEnabled();
	}

	@Provides
	DrmUrlUtil.DeviceIdProvider provideDeviceIdProvider(AccountPreferences accountPreferences) {
		// A method reference: the AccountPreferences instance is captured now, but getDeviceId
		// runs each time the lookup is called, not once when the binding is built.
		return accountPreferences::getDeviceId;
	}

	@Provides
	DrmPreferences provideDrmPreferences(DrmPreferencesImpl impl) {
		// Returns the implementation as is, so requests for DrmPreferences receive whatever
		// instance the DrmPreferencesImpl binding supplies.
		return impl;
	}

}
