/*
 * Persisted DRM client key and secret, written by DrmUtil.registerForDrm and read by initDrmInfo.
 */
package cz.garrolix.android.core.util.drm;

public interface DrmPreferences {

    void setDrmClientKey(String key);

    String getDrmClientKey();

    void setDrmSecret(String secret);

    String getDrmSecret();
}
