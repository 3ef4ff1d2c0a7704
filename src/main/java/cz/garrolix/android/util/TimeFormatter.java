/*
 * Formats a duration given in any TimeUnit as h:mm:ss text.
 */
package cz.garrolix.android.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeFormatter {

    @Inject
    public TimeFormatter() {
    }

    /**
     * h:mm:ss, e.g. 3725 seconds gives "1:02:05".
     */
    public String toHms(long duration, TimeUnit unit) {
        long seconds = unit.toSeconds(duration);
        // Hours are not wrapped, so 90000 seconds gives "25:00:00"; Locale.US keeps the digits
        // ASCII.
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
