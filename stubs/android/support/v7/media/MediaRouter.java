// Stands in for mediarouter-v7's MediaRouter.
package android.support.v7.media;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// One per application): the routes published so far, none until addRoute() (a route provider's
// discovery; here a test's hook), and the selected one, null while playing locally.
public final class MediaRouter {

    public static final int UNSELECT_REASON_DISCONNECTED = 1;
    public static final int UNSELECT_REASON_STOPPED = 2;

    private static MediaRouter sInstance;

    private final Context mContext;
    private final List<RouteInfo> mRoutes = new ArrayList<>();
    private final List<Callback> mCallbacks = new CopyOnWriteArrayList<>();
    private RouteInfo mSelectedRoute;

    private MediaRouter(Context context) {
        mContext = context;
    }

    public static MediaRouter getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new MediaRouter(application);
        }
        return sInstance;
    }

    /** Publishes a found device as a route (test hook: e.g. addRoute("Living room TV")). */
    public RouteInfo addRoute(String name) {
        RouteInfo route = new RouteInfo(this, "route-" + mRoutes.size(), name);
        mRoutes.add(route);
        return route;
    }

    public List<RouteInfo> getRoutes() {
        return Collections.unmodifiableList(mRoutes);
    }

    /**
     * Null while nothing is selected; the library instead always reports a selected route, falling
     * back to its default one.
     */
    public RouteInfo getSelectedRoute() {
        return mSelectedRoute;
    }

    public void selectRoute(RouteInfo route) {
        if (route == mSelectedRoute) {
            return;
        }
        // Reports the disconnected reason, where the library reports a route change.
        unselect(UNSELECT_REASON_DISCONNECTED);
        mSelectedRoute = route;
        for (Callback callback : mCallbacks) {
            callback.onRouteSelected(this, route);
        }
    }

    public void unselect(int reason) {
        RouteInfo route = mSelectedRoute;
        if (route == null) {
            return;
        }
        // The library would select its fallback route here and announce it; this stub leaves null.
        mSelectedRoute = null;
        for (Callback callback : mCallbacks) {
            callback.onRouteUnselected(this, route, reason);
        }
    }

    public void addCallback(MediaRouteSelector selector, Callback callback) {
        mCallbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    public static final class RouteInfo {

        private final MediaRouter mRouter;
        private final String mId;
        private final String mName;

        RouteInfo(MediaRouter router, String id, String name) {
            mRouter = router;
            mId = id;
            mName = name;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public void select() {
            mRouter.selectRoute(this);
        }

        @Override
        public String toString() {
            return mName;
        }
    }

    public abstract static class Callback {

        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) {
        }
    }
}
