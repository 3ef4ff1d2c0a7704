/*
 * Restarts the whole app process through ProcessPhoenix, using the injected Context. The Singleton
 * scope keeps one instance per component.
 */
package cz.garrolix.android.core.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jakewharton.processphoenix.ProcessPhoenix;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RestartWrapperImpl implements RestartWrapper {

    @NonNull private final Context context;

    @Inject
    RestartWrapperImpl(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    public void restart() {
        ProcessPhoenix.triggerRebirth(context);
    }
}
