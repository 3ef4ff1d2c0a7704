/*
 * An injectable singleton that tells whether the device runs at least a given API level.
 */
package cz.garrolix.android.utils;

import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidVersionUtil {

    @Inject
    public AndroidVersionUtil() {
    }

    public boolean isAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
