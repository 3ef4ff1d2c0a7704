/*
 * Hides how the app is restarted, so a build can choose which implementation to bind.
 */
package cz.garrolix.android.core.util;

public interface RestartWrapper {
    void restart();
}
