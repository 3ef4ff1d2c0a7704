/*
 * Provides app-wide singletons: a Security instance from Security.getInstance, a repeating timer
 * set to 15 minutes under the name "mobileDataTimer", a HwInfo built from ActivityManager and an
 * API-level check, and RestartWrapperImpl bound as RestartWrapper. Each binding is @Singleton, so
 * it is built once per component.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.core.util.RestartWrapperImpl;
import cz.garrolix.android.resourceinfo.HwInfo;
import cz.garrolix.android.util.Security;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.utils.AndroidVersionUtil;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class UtilitiesModule {
    @Provides
    @Singleton
    Security provideSecurity(Context context) {
        // Delegates to Security.getInstance with the injected Context. The @Singleton scope also
        // limits this binding to one instance per component.
        return Security.getInstance(context);
    }

    // fires every 15 minutes
    @Provides
    @Singleton
    @Named("mobileDataTimer")
    SimpleRepeatedTimer provideMobileDataTimer(SimpleRepeatedTimer timer) {
        // 15 × 60 × 1000 = 900000 ms. The timer passed in is configured in place and the same
        // object is returned as the named binding.
        timer.setIntervalMillis(15 * 60 * 1000);
        return timer;
    }

    @Provides
    @Singleton
    HwInfo provideHwInfo(ActivityManager activityManager, AndroidVersionUtil androidVersionUtil) {
        // The boolean is true when the device runs JELLY_BEAN_MR1 (API 17) or later, as decided by
        // AndroidVersionUtil.isAtLeast.
        return new HwInfo(activityManager, androidVersionUtil.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1));
    }

    @Provides
    @Singleton
    RestartWrapper provideRestartWrapper(RestartWrapperImpl impl) {
        // Returns the injected implementation unchanged, so every injection of the RestartWrapper
        // interface receives the RestartWrapperImpl instance.
        return impl;
    }
}
