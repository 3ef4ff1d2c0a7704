package cz.garrolix.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import cz.garrolix.android.host.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the process start builds the Dagger graph and injects the application. */
@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateBuildsTheGraphAndInjectsTheApplication() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent());
        assertNotNull(app.mAppPreferences);
        assertNotNull(app.mCollectorApi);
        assertSame(app.mCrashHandler, Thread.getDefaultUncaughtExceptionHandler());
    }
}
