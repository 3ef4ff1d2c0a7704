/*
 * Tells, using the injected PackageManager, whether an intent would resolve to an activity before
 * it is started.
 */
package cz.garrolix.android.utils;

import android.content.Intent;
import android.content.pm.PackageManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IntentChecker {

    private final PackageManager mPackageManager;

    @Inject
    public IntentChecker(PackageManager packageManager) {
        mPackageManager = packageManager;
    }

    /**
     * True when some activity can handle the intent.
     */
    public boolean checkIntent(Intent intent) {
        // resolveActivity returns null when no activity matches, and startActivity with such an
        // intent would throw ActivityNotFoundException.
        return intent.resolveActivity(mPackageManager) != null;
    }
}
