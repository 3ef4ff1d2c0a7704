/*
 * Adds to core Util a lowercase text conversion that lets null through.
 */
package cz.garrolix.android.collector.util;

/**
 * applySchedulers comes from core.util.Util.
 */
public class Util extends cz.garrolix.android.core.util.Util {

    public static String changeToLowerString(Object value) {
        // For example, Boolean.TRUE becomes "true".
        return value == null ? null : value.toString().toLowerCase();
    }
}
