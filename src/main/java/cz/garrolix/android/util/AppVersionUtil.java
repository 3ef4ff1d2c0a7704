/*
 * Supplies the app's version name as a fixed string literal, independent of the installed package.
 */
package cz.garrolix.android.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppVersionUtil {

    @Inject
    AppVersionUtil() {}

    public String getVersionName() {
        return "2.5";
    }
}
