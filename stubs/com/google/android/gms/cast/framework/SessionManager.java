// Stands in for the Cast framework's SessionManager.
package com.google.android.gms.cast.framework;

import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// Selecting a MediaRouter route starts a CastSession with that device, unselecting it ends the
// session. A device goes on holding the media loaded on it (a later session sees it) unless the
// session is ended with stopCasting.
public class SessionManager {

    private final MediaRouter mRouter;
    private final List<SessionManagerListener<CastSession>> mListeners = new CopyOnWriteArrayList<>();
    private final Map<String, RemoteMediaClient> mDevices = new HashMap<>();
    private CastSession mSession;

    SessionManager(MediaRouter router, MediaRouteSelector selector) {
        mRouter = router;
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
                // Both callbacks come at once on selection. onSessionStartFailed and the resume
                // and suspend callbacks are never sent here, unlike the Cast SDK.
                CastSession session = mSession = new CastSession(mDevices.computeIfAbsent(route.getId(), id -> new RemoteMediaClient()));
                for (SessionManagerListener<CastSession> listener : mListeners) {
                    listener.onSessionStarting(session);
                }
                for (SessionManagerListener<CastSession> listener : mListeners) {
                    listener.onSessionStarted(session, route.getId());
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                CastSession session = mSession;
                if (session == null) {
                    return;
                }
                mSession = null;
                for (SessionManagerListener<CastSession> listener : mListeners) {
                    listener.onSessionEnding(session);
                }
                if (reason == MediaRouter.UNSELECT_REASON_STOPPED) {
                    mDevices.remove(route.getId());
                }
                for (SessionManagerListener<CastSession> listener : mListeners) {
                    // The error is always 0 here, even when the route dropped.
                    listener.onSessionEnded(session, 0);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass.isAssignableFrom(CastSession.class)) {
            mListeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    public <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        mListeners.remove(listener);
    }

    public void endCurrentSession(boolean stopCasting) {
        mRouter.unselect(stopCasting ? MediaRouter.UNSELECT_REASON_STOPPED : MediaRouter.UNSELECT_REASON_DISCONNECTED);
    }

    public CastSession getCurrentCastSession() {
        return mSession;
    }
}
