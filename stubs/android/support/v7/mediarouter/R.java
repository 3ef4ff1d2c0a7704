// Stands in for mediarouter-v7's R.
package android.support.v7.mediarouter;

import android.content.Context;

// A build merges a library's resources into the app's, so this library's ids and attrs are the
// app's resources of the same name, looked up by name.
public final class R {

    private R() {
    }

    /** The app's resource of that type and name, 0 if it has none. */
    public static int resource(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static final class styleable {

        /** android:minWidth, android:minHeight, externalRouteEnabledDrawable (see {@link #load}). */
        public static final int[] MediaRouteButton = {android.R.attr.minWidth, android.R.attr.minHeight, 0};

        private styleable() {
        }

        /** Fills in the attrs of the app's resources. */
        public static void load(Context context) {
            MediaRouteButton[2] = resource(context, "attr", "externalRouteEnabledDrawable");
        }
    }
}
