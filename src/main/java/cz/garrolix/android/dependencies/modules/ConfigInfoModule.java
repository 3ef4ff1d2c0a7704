/*
 * Binds two configuration values: a nullable DRM type string read from BuildConfig, and a debug
 * flag that passes the prefsDebugModeEnabled value straight through unchanged.
 */
package cz.garrolix.android.dependencies.modules;

import android.support.annotation.Nullable;

import cz.garrolix.android.BuildConfig;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ConfigInfoModule {

    /**
     * DRM type
     */
    @Provides
    @Named("drmType")
    @Nullable
    String provideDrmType() {
        // @Nullable allows this constant to be null, and consumers must handle that case.
        return BuildConfig.DRM_TYPE;
    }

    /**
     * Debug mode follows the stored preference value.
     */
    @Provides
    @Named("confDebugModeEnabled")
    boolean isDebugModeEnabled(@Named("prefsDebugModeEnabled") boolean prefsDebugModeEnabled) {
        return prefsDebugModeEnabled;
    }
}
