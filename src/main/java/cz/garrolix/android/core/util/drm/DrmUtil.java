/*
 * Keeps DRM credentials across app runs. initDrmInfo copies a saved client key and secret, plus a
 * given register url, into the shared DrmInfoContainer. registerForDrm asks the API for new
 * credentials, writes them to the container and to DrmPreferences, and then notifies an optional
 * listener. isDrmRegistered checks only the container, so it reports false until one of these has
 * filled it in the current process, even if preferences already hold data.
 */
package cz.garrolix.android.core.util.drm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cz.garrolix.android.core.containers.DrmInfoContainer;
import cz.garrolix.android.core.util.StringUtil;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;

import timber.log.Timber;

@Singleton
public class DrmUtil {

    private final ApiCalls mApi;
    private final DrmPreferences mDrmPreferences;
    private final DrmInfoConverter mDrmInfoConverter;
    /**
     * Passed unchanged to the API registration call; it may be null, as its annotation allows.
     */
    private final String mDrmType;

    @Inject
    public DrmUtil(ApiCalls api,
                   DrmPreferences drmPreferences,
                   DrmInfoConverter drmInfoConverter,
                   @Named("drmType") @Nullable String drmType) {
        mApi = api;
        mDrmPreferences = drmPreferences;
        mDrmInfoConverter = drmInfoConverter;
        mDrmType = drmType;
    }

    /**
     * Called only after a response has been stored; if the call still fails after retrying, a
     * warning is logged and the listener is never called.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }

    public boolean isDrmRegistered() {
        DrmInfoContainer container = DrmInfoContainer.INSTANCE;
        return !StringUtil.isEmptyOrBlank(container.getClientKey()) &&
                !StringUtil.isEmptyOrBlank(container.getDrmSecret());
    }

    public Subscription registerForDrm(@Nullable final OnSuccessListener listener) {
        // Failed calls go through RetryWithDelay(5, 1000) before the error handler runs. The
        // returned Subscription lets the caller unsubscribe, which also stops the storing and the
        // listener call.
        return mApi.registerForDrm(mDrmType)
                .retryWhen(new RetryWithDelay(5, 1000))
                .compose(Util.applySchedulers())
                .subscribe(rif -> {
                    // The container is filled first, including the register url and the drm
                    // system, so DrmUrlUtil can build urls as soon as the listener runs.
                    mDrmInfoConverter.toDrmInfoContainer(rif, DrmInfoContainer.INSTANCE);

                    //store drm data
                    mDrmPreferences.setDrmClientKey(rif.getClientKey());
                    // Only the key and the secret are persisted; the register url is not, which is
                    // why initDrmInfo takes it as an argument.
                    mDrmPreferences.setDrmSecret(rif.getDrmSecret());

                    //notify caller
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }, e -> Timber.w(e, "DRM registration failed"));
    }

    public Subscription registerForDrm() {
        return registerForDrm(null);
    }

    /**
     * Load Drm info from saved preferences and store it into DrmInfoContainer.
     * If there is no saved data and to get new data you want to call registerForDrm().
     */
    public void initDrmInfo(@NonNull String registerUrl) {
        String clientKey = mDrmPreferences.getDrmClientKey();
        String drmSecret = mDrmPreferences.getDrmSecret();
        // Both values must be non-blank; otherwise nothing is written, not even the register url,
        // and isDrmRegistered keeps its previous answer.
        if (!StringUtil.isEmptyOrBlank(clientKey) && !StringUtil.isEmptyOrBlank(drmSecret)) {
            DrmInfoContainer container = DrmInfoContainer.INSTANCE;
            container.setClientKey(clientKey);
            container.setDrmSecret(drmSecret);
            container.setRegisterUrl(registerUrl);
        }
    }

}
