/*
 * Copies the five DRM fields of a register response into a DrmInfoContainer; DrmUtil calls it with
 * the shared container INSTANCE after a registration succeeds.
 */
package cz.garrolix.android.core.util.drm;

import android.support.annotation.NonNull;

import cz.garrolix.android.core.containers.DrmInfoContainer;
import cz.garrolix.androidapi.model.RegisterForDrmInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DrmInfoConverter {

    @Inject
    DrmInfoConverter() {
    }

    /**
     * Store info from register to DrmInfoContainer.
     */
    void toDrmInfoContainer(@NonNull RegisterForDrmInfo registerInfo, @NonNull DrmInfoContainer targetContainer) {
        // No value is checked here, so an empty field in the response reaches the container as is;
        // DrmUrlUtil later returns null if the register url, client key or secret is blank.
        targetContainer.setDrmSecret(registerInfo.getDrmSecret());
        targetContainer.setClientKey(registerInfo.getClientKey());
        targetContainer.setClientKeyHash(registerInfo.getClientKeyHash());
        targetContainer.setDrmSystem(registerInfo.getDrmSystem());
        targetContainer.setRegisterUrl(registerInfo.getRegisterUrl());
    }
}
