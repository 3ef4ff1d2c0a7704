/*
 * Singleton checker that accepts a year only when it is non-null and strictly between 1800 and
 * 2100, so 1800 and 2100 themselves fail.
 */
package cz.garrolix.android.vod.util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Validator {

    @Inject
    public Validator() {
    }

    public boolean isValidYear(Integer year) {
        return year != null && year > 1800 && year < 2100;
    }
}
