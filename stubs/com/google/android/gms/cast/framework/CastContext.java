// Stands in for the Cast framework's CastContext.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

// One per application): made with the app's OptionsProvider named in the manifest meta-data; its
// SessionManager follows the MediaRouter.
public class CastContext {

    private static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sInstance;

    private final Context mContext;
    private final MediaRouteSelector mSelector = new MediaRouteSelector();
    private final SessionManager mSessionManager;

    private CastContext(Context context) {
        mContext = context;
        mSessionManager = new SessionManager(MediaRouter.getInstance(context), mSelector);
    }

    /**
     * There is no main-thread check here, unlike the Cast SDK, which throws IllegalStateException
     * off the main thread.
     */
    public static CastContext getSharedInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            String providerName = null;
            try {
                Bundle metaData = application.getPackageManager()
                        .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
                providerName = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_KEY);
            } catch (PackageManager.NameNotFoundException ignored) {
                // providerName stays null
            }
            if (providerName == null) {
                throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be"
                        + " provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_KEY + ".");
            }
            try {
                // The receiver id and notification options would configure a real receiver.
                ((OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance()).getCastOptions(application);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
            sInstance = new CastContext(application);
        }
        return sInstance;
    }

    public SessionManager getSessionManager() {
        return mSessionManager;
    }

    public MediaRouteSelector getMergedSelector() {
        return mSelector;
    }

    /**
     * CONNECTING is never returned here: a session counts as connected as soon as its route is
     * selected.
     */
    public int getCastState() {
        if (mSessionManager.getCurrentCastSession() != null) {
            return CastState.CONNECTED;
        }
        return MediaRouter.getInstance(mContext).getRoutes().isEmpty() ? CastState.NO_DEVICES_AVAILABLE : CastState.NOT_CONNECTED;
    }
}
