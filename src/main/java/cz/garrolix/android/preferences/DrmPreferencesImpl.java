/*
 * Implements DrmPreferences by storing a client key and a secret as strings in the default
 * SharedPreferences, writing each with apply() and reading each with a null default.
 */
package cz.garrolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import cz.garrolix.android.core.util.drm.DrmPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrmPreferencesImpl implements DrmPreferences {

    /**
     * These keys live in the same default preferences file as the AppPreferences keys, so their
     * names must not collide with those.
     */
    private static final String DRM_CLIENT_KEY = "drm_client_key";
    private static final String DRM_SECRET = "drm_secret";

    private final SharedPreferences mPreferences;

    @Inject
    DrmPreferencesImpl(@NonNull Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void setDrmClientKey(String drmClientKey) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(DRM_CLIENT_KEY, drmClientKey);
        editor.apply();
    }

    @Override
    public void setDrmSecret(String drmSecret) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(DRM_SECRET, drmSecret);
        editor.apply();
    }

    /**
     * Both getters return null until the matching setter has run; apply() updates the in-memory
     * value at once, so a read straight after a set sees the new string.
     */
    @Override
    public String getDrmClientKey() {
        return mPreferences.getString(DRM_CLIENT_KEY, null);
    }

    @Override
    public String getDrmSecret() {
        return mPreferences.getString(DRM_SECRET, null);
    }
}
