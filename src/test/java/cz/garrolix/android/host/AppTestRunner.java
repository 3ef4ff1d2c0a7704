package cz.garrolix.android.host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric with what an Android process has before the app starts: a default handler for
 * uncaught exceptions (Android's logs the crash; this one prints it).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("FATAL EXCEPTION in " + thread.getName());
                e.printStackTrace();
            });
        }
    }
}
