// Stands in for Fabric.
package io.fabric.sdk.android;

import android.content.Context;

// Keeps the kits of the first with() call of an application (later calls are ignored, as in Fabric)
// and sends nothing.
public final class Fabric {

    private static Fabric sInstance;

    private final Context mContext;
    private final Kit[] mKits;

    private Fabric(Context context, Kit[] kits) {
        mContext = context;
        mKits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new Fabric(application, kits);
        }
        return sInstance;
    }

    /** The kit of that class given to with(), or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : sInstance == null ? new Kit[0] : sInstance.mKits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
